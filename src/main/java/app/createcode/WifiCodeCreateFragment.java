/*
 * Form fragment for a Wi-Fi QR code with a name field, a password field and a security type row;
 * it builds the code text as WIFI:S:...;T:...;P:...;; with special characters escaped. A tap on
 * the type row shows a popup of three choices, each wired through ClickDismissListener to one
 * WifiTypeSelectDelegate that holds this fragment. isInputValid and buildCodeText both read the
 * three fields from binding again on each call, and the displayed type text decides both the T
 * value and whether a password is required. onViewCreated attaches text watchers to both fields
 * and posts event code 10002 once.
 */
package app.createcode;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.compat.EventPoster;
import kotlin.jvm.internal.Intrinsics;
import app.scanner.tools.ClickDismissListener;
import app.scanner.tools.OcrGuidePopup;
import kotlin.text.StringsKt;
import app.ui.listener.WifiTypeSelectDelegate;
import androidx.viewbinding.ViewBindings;
import app.viewbinding.FragmentCreateWifiCodeBinding;
import androidx.core.widget.PopupWindowCompat;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

// 继承自基类，并实现点击监听器
public final class WifiCodeCreateFragment extends BaseCreateCodeFragment implements View.OnClickListener {

	// 用于获取当前界面的ViewBinding实例，可以为空
	@Nullable
	public FragmentCreateWifiCodeBinding binding;

	// 构建生成二维码或条形码内容的方法
	@Override
	@NotNull
	public String buildCodeText() {
		// 初始化变量，用于存储Wi-Fi名称、密码和安全类型
		String name = "";
		// Each field falls back to an empty string when binding, its view or its text is null;
		// with binding null the result is WIFI:S:;T:;P:;;.
		String password = "";
		String type = "";

		// 若binding实例存在，则依次获取输入的Wi-Fi名称、密码及安全类型
		if (this.binding != null) {
			// 获取名称输入框文本，若为null则保持默认值
			FragmentCreateWifiCodeBinding fragmentCreateWifiCodeBinding = this.binding;
			EditText editText;
			Editable text;
			String str;
			if (fragmentCreateWifiCodeBinding != null && (editText = fragmentCreateWifiCodeBinding.etName) != null && (text = editText.getText()) != null && (str = text.toString()) != null) {
				name = str;
			}

			FragmentCreateWifiCodeBinding fragmentCreateWifiCodeBinding2 = this.binding;
			EditText etPw;
			Editable editable;
			String str2;
			if (fragmentCreateWifiCodeBinding2 == null || (etPw = fragmentCreateWifiCodeBinding2.etPw) == null || (editable = etPw.getText()) == null || (str2 = editable.toString()) == null) {
				str2 = password;
			}
			password = str2;

			FragmentCreateWifiCodeBinding fragmentCreateWifiCodeBinding3 = this.binding;
			TextView typeView;
			CharSequence charSequence;
			String str3;
			// The type comes from the text shown in the type view, so it must match the strings
			// compared below character for character.
			if (fragmentCreateWifiCodeBinding3 != null && (typeView = fragmentCreateWifiCodeBinding3.tvType) != null && (charSequence = typeView.getText()) != null && (str3 = charSequence.toString()) != null) {
				type = str3;
			}
		}

		// 将安全类型转换为标准格式（如"WPA/WPA2"转化为"WPA"），若为占位符"—" 则转化为"nopass"
		if (!Intrinsics.areEqual(type, "WPA/WPA2")) {
			// Any other type text, such as WEP, goes into T unchanged and unescaped.
			if (Intrinsics.areEqual(type, "\u2014")) {
				type = "nopass";
			}
		} else {
			type = "WPA";
		}

		// 构建Wi-Fi二维码内容（WIFI:S:<SSID>;T:<Authentication Type>;P:<Password>;;）
		StringBuilder builder = new StringBuilder("WIFI:S:" + escapeWifiValue(name) + ';');
		// Name and password are escaped but the type is not; for example name Cafe;1, password a:b
		// and type WPA/WPA2 give WIFI:S:Cafe\;1;T:WPA;P:a\:b;;.
		builder.append("T:" + type + ';');
		builder.append("P:" + escapeWifiValue(password) + ';');
		// This extra semicolon adds the second ; after the password field, which ends the record.
		builder.append(";");
		String code = builder.toString();
		Intrinsics.checkNotNullExpressionValue(code, "codeText.toString()");
		return code;
	}

	// Prefixes backslash, semicolon, comma and colon with a backslash inside a WIFI field value.
	private static String escapeWifiValue(String value) {
		// Walks the value once, copying each character and putting a backslash before each special
		// one. So a,b becomes a\,b, a single backslash becomes two, and an empty value returns
		// empty.
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\' || c == ';' || c == ',' || c == ':') {
				out.append('\\');
			}
			out.append(c);
		}
		return out.toString();
	}

	// 判断当前输入是否有效
	@Override
	public boolean isInputValid() {
		// 初始化 Wi-Fi 名称、密码和安全类型
		String wifiName = "";
		// Fields are read the same null-tolerant way as in buildCodeText, so with binding null all
		// three are empty and the check fails. Whitespace counts as blank: name Home with a
		// password of spaces and type WPA/WPA2 is invalid.
		String wifiPassword = "";
		String fg = "";

		// 若binding实例存在，依次获取Wi-Fi名称、密码和安全类型
		if (this.binding != null) {
			EditText editText;
			Editable text;
			String str;
			if (this.binding != null && (editText = this.binding.etName) != null && (text = editText.getText()) != null && (str = text.toString()) != null) {
				wifiName = str;
			}

			FragmentCreateWifiCodeBinding fragmentCreateWifiCodeBinding4 = this.binding;
			EditText etPw;
			Editable text2;
			String str2;
			if (fragmentCreateWifiCodeBinding4 == null || (etPw = fragmentCreateWifiCodeBinding4.etPw) == null || (text2 = etPw.getText()) == null || (str2 = text2.toString()) == null) {
				str2 = wifiPassword;
			}
			wifiPassword = str2;

			FragmentCreateWifiCodeBinding fragmentCreateWifiCodeBinding5 = this.binding;
			TextView typeView;
			CharSequence text3;
			String str3;
			if (fragmentCreateWifiCodeBinding5 != null && (typeView = fragmentCreateWifiCodeBinding5.tvType) != null && (text3 = typeView.getText()) != null && (str3 = text3.toString()) != null) {
				fg = str3;
			}
		}

		// 安全类型为无密码时，只要求名称不为空；否则名称和密码都不能为空
		return Intrinsics.areEqual(fg, "\u2014") ? !StringsKt.isBlank(wifiName) : !StringsKt.isBlank(wifiName) && !StringsKt.isBlank(wifiPassword);
	}

	// 处理点击事件，根据点击的视图ID进行相应操作
	@Override
	public void onClick(@Nullable View view) {
		// A null view leaves idRes null, so the click does nothing.
		Integer idRes;
		if (view != null) {
			idRes = Integer.valueOf(view.getId());
		} else {
			idRes = null;
		}

		// Only the security type row is handled; clicks from any other view fall through and
		// return.
		int id = R.id.rLCreateWifiCodeType;
		if (idRes != null && idRes.intValue() == id) {
			// 弹出一个PopupWindow，选择Wi-Fi安全类型后关闭弹窗
			Context context = getContext();
			WifiTypeSelectDelegate listener = new WifiTypeSelectDelegate(this);
			// view is non-null here because its id matched, and it becomes the popup's anchor.
			Intrinsics.checkNotNullParameter(view, "anchor");
			// Without a context the click does nothing.
			if (context != null) {
				boolean isShowing;
				// The popup is kept in the static OcrGuidePopup.popupWindow, shared across
				// callers. A popup already showing there is dismissed and cleared before a new one
				// takes its place.
				PopupWindow popupWindow = OcrGuidePopup.popupWindow;
				if (popupWindow != null && popupWindow.isShowing()) {
					isShowing = true;
				} else {
					isShowing = false;
				}
				if (isShowing) {
					PopupWindow popupWindow2 = OcrGuidePopup.popupWindow;
					if (popupWindow2 != null) {
						popupWindow2.dismiss();
					}

					OcrGuidePopup.popupWindow = null;
				}

				OcrGuidePopup.popupWindow = new PopupWindow();

				// 加载并初始化弹窗布局
				LayoutInflater layoutInflater = LayoutInflater.from(context);

				View inflate = layoutInflater.inflate(R.layout.pop_create_wifi_type, null, false);
				int k;
				ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
				// All three option views must exist; k records the id of the first missing one for
				// the exception thrown after the chain.
				View view2 = ViewBindings.findChildViewById(inflate, R.id.tvCreateWifiType01);
				// 检查是否有子视图View缺失，如果缺失则抛出异常
				if (view2 != null) {
					RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) view2;
					View childView = ViewBindings.findChildViewById(inflate, R.id.tvCreateWifiType02);
					if (childView != null) {
						RobotoRegularTextView robotoRegularTextView2 = (RobotoRegularTextView) childView;
						View childView2 = ViewBindings.findChildViewById(inflate, R.id.tvCreateWifiType03);
						if (childView2 != null) {
							RobotoRegularTextView robotoRegularTextView3 = (RobotoRegularTextView) childView2;
							// Each row gets its own index, 0 to 2, and all three share one
							// delegate.
							robotoRegularTextView.setOnClickListener(new ClickDismissListener(listener, 0));
							robotoRegularTextView2.setOnClickListener(new ClickDismissListener(listener, 1));
							robotoRegularTextView3.setOnClickListener(new ClickDismissListener(listener, 2));
							PopupWindow popupWindow3 = OcrGuidePopup.popupWindow;
							if (popupWindow3 != null) {
								popupWindow3.setContentView(constraintLayout);
							}

							PopupWindow popupWindow4 = OcrGuidePopup.popupWindow;
							if (popupWindow4 != null) {
								// -2 is WRAP_CONTENT, so the popup takes its content's size in
								// both directions.
								popupWindow4.setHeight(-2);
							}

							PopupWindow popupWindow5 = OcrGuidePopup.popupWindow;
							if (popupWindow5 != null) {
								popupWindow5.setWidth(-2);
							}

							PopupWindow popupWindow6 = OcrGuidePopup.popupWindow;
							if (popupWindow6 != null) {
								// Being outside-touchable and focusable, with the background set
								// below, lets a touch outside the popup dismiss it.
								popupWindow6.setOutsideTouchable(true);
							}

							PopupWindow popupWindow7 = OcrGuidePopup.popupWindow;
							if (popupWindow7 != null) {
								popupWindow7.setFocusable(true);
							}

							PopupWindow popupWindow8 = OcrGuidePopup.popupWindow;
							if (popupWindow8 != null) {
								popupWindow8.setTouchable(true);
							}

							PopupWindow popupWindow9 = OcrGuidePopup.popupWindow;
							if (popupWindow9 != null) {
								// Color 0 is fully transparent, so the drawable adds no visible
								// background.
								popupWindow9.setBackgroundDrawable(new PaintDrawable(0));
							}

							PopupWindow popupWindow10 = OcrGuidePopup.popupWindow;
							if (popupWindow10 != null) {
								Intrinsics.checkNotNull(popupWindow10);
								// Anchored to the tapped row with zero offsets; 80 is the
								// Gravity.BOTTOM constant, passed as the alignment.
								PopupWindowCompat.showAsDropDown(popupWindow10, view, 0, 0, 80);
								return;
							}

							return;
						}

						k = R.id.tvCreateWifiType03;
					} else {
						k = R.id.tvCreateWifiType02;
					}
				} else {
					k = R.id.tvCreateWifiType01;
				}

				// Reached only when a popup option view is missing, and names it through k.
				String resource = inflate.getResources().getResourceName(k);
				throw new NullPointerException("Missing required view with ID: " + resource);
			}

			return;
		}
	}

	// 初始化布局并返回根视图
	@Override
	@Nullable
	public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View inflate = inflater.inflate(R.layout.fragment_create_wifi_code, container, false);
		String str;
		ScrollView rootView = (ScrollView) inflate;
		// Child views are looked up in a fixed order; the first missing one sets str to its
		// resource name and ends the chain at the throw below.
		View view2 = ViewBindings.findChildViewById(inflate, R.id.etCreateCodeWifiName);
		// 检查是否有子视图View缺失，如果缺失则抛出异常
		if (view2 == null) {
			str = inflate.getResources().getResourceName(R.id.etCreateCodeWifiName);
		} else {
			EditText editText = (EditText) view2;
			View view3 = ViewBindings.findChildViewById(inflate, R.id.etCreateCodeWifiPw);
			if (view3 == null) {
				str = inflate.getResources().getResourceName(R.id.etCreateCodeWifiPw);
			} else {
				EditText editText2 = (EditText) view3;
				View view4 = ViewBindings.findChildViewById(inflate, R.id.rLCreateWifiCodeType);
				if (view4 == null) {
					str = inflate.getResources().getResourceName(R.id.rLCreateWifiCodeType);
				} else {
					RelativeLayout relativeLayout = (RelativeLayout) view4;
					View view5 = ViewBindings.findChildViewById(inflate, R.id.tvCreateWifiCodeType);
					if (view5 == null) {
						str = inflate.getResources().getResourceName(R.id.tvCreateWifiCodeType);
					} else {
						RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) view5;
						View view6 = ViewBindings.findChildViewById(inflate, R.id.viewCreateCodeWifiPw);
						if (view6 == null) {
							str = inflate.getResources().getResourceName(R.id.viewCreateCodeWifiPw);
						} else {
							// binding is assigned only once every child exists, so on failure it
							// stays as it was.
							this.binding = new FragmentCreateWifiCodeBinding((ScrollView) rootView, editText, editText2, relativeLayout, robotoRegularTextView, view6);
							return rootView;
						}
					}
				}
			}
		}

		// 子视图缺失时抛出异常
		throw new NullPointerException("Missing required view with ID: " + str);
	}

	// 配置界面视图及响应事件
	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		// 验证view是否为null
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		RelativeLayout relativeLayout;
		// 如果ViewBinding实例有效，为相关组件设置事件监听器
		if (this.binding != null && (relativeLayout = this.binding.rlType) != null) {
			// This fragment's onClick then handles taps on the type row.
			relativeLayout.setOnClickListener(this);
		}

		// 当SSID名称文本框内容发生变化时，调用监听器
		EditText editText;
		if (this.binding != null && (editText = this.binding.etName) != null) {
			// The name and password fields each get their own watcher, of two different classes.
			editText.addTextChangedListener(new NotifyTextWatcher());
		}

		// 当密码文本框内容发生变化时，调用监听器
		EditText editText2;
		if (this.binding != null && (editText2 = this.binding.etPw) != null) {
			editText2.addTextChangedListener(new NotifyTextWatcherAlt());
		}

		// 发布新事件
		EventBus bus = EventBus.getDefault();
		// Posted once per view creation, apart from any edit.
		EventPoster.postEvent(10002, null, 2, bus);
	}
}
