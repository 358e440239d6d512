/*
 * Shows the text-translation history in a vertical RecyclerView built over dataList. The
 * CodeHistoryViewModel is scoped to the host activity, and its textTranslateHistory LiveData is
 * observed for the view's lifetime through DispatchingCallback. The fragment also listens on the
 * default EventBus from onCreateView until onDestroy. It redraws the list on a matching
 * HistoryChangedEvent and again on every resume.
 */
package app.createcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsavel.qrscanner.mvvm.model.bean.TextTranslateHistoryData;

import java.util.ArrayList;

import app.adapter.TextTranslateHistoryAdapter;
import event.HistoryChangedEvent;
import app.ui.listener.DispatchingCallback;
import app.viewbinding.HistoryBinding;
import app.viewmodel.CodeHistoryViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class TextTranslateHistoryFragment extends Fragment {
   public static final int DEFAULT_ZERO = 0;
   
   /**
    * Resolved lazily on the first getValue in onViewCreated. The store and factory both come from
    * requireActivity(), so fragments of the same activity share one instance, and access before
    * attachment throws IllegalStateException.
    */
   @NotNull
   public final kotlin.Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CodeHistoryViewModel.class), new TextTranslateHistoryFragment.ViewModelStoreSupplier(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new TextTranslateHistoryFragment.ViewModelFactorySupplier(this));
   
   @Nullable
   public TextTranslateHistoryAdapter adapter;
   
   public HistoryBinding binding;
   
   @NotNull
   public final ArrayList<TextTranslateHistoryData> dataList = new ArrayList<>();

   @Override
   @NotNull
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // onCreateView can run again when the view is recreated while the fragment lives on, and
      // EventBus throws if the same subscriber registers twice, hence the check.
      if (!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }
      View view = inflater.inflate(R.layout.fragment_text_translate_history, container, false);
      RecyclerView rv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv);
      if (rv != null) {
         this.binding = new HistoryBinding((ConstraintLayout) view, rv, 5);
         ConstraintLayout var5 = this.binding.getRoot();
         return var5;
      } else {
         String var7 = view.getResources().getResourceName(R.id.rv);
         throw new NullPointerException("Missing required view with ID: ".concat(var7));
      }
   }
   
   @Override
   public void onResume() {
      super.onResume();
      TextTranslateHistoryAdapter var10000 = this.adapter;
      if (var10000 != null) {
         // Rebinds every row each time the fragment resumes.
         var10000.notifyDataSetChanged();
      }

   }
   
   @Override
   public void onDestroy() {
      // Unregisters only when the fragment itself is destroyed, so onEvent can still be called
      // while no view exists.
      EventBus.getDefault().unregister(this);
      super.onDestroy();
   }

   /**
    * Delivered on the main thread because it touches the adapter; events of any other type are
    * ignored.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEvent(@NotNull HistoryChangedEvent event) {
      if (event.type == 10001) {
         TextTranslateHistoryAdapter var10000 = this.adapter;
         if (var10000 != null) {
            var10000.notifyDataSetChanged();
         }
      }

   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((CodeHistoryViewModel) this.viewModel.getValue()).textTranslateHistory.observe(this.getViewLifecycleOwner(), new DispatchingCallback(this));
      this.adapter = new TextTranslateHistoryAdapter(dataList);
      this.adapter.itemClickListener = new TextTranslateHistoryClickListener(this);

      HistoryBinding var2 = this.binding;
      // Orientation 1 is RecyclerView.VERTICAL, and the layout is not reversed.
      var2.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
      var2 = this.binding;
      var2.recyclerView.setAdapter(this.adapter);
   }

   /**
    * Returns the host activity's default factory, so the view model is created with activity-level
    * defaults.
    */
   public static final class ViewModelFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
      public final Fragment fragment;

      public ViewModelFactorySupplier(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public Object invoke() {
         ComponentActivity activity = this.fragment.requireActivity();
         return activity.getDefaultViewModelProviderFactory();
      }
   }

   /**
    * Returns the host activity's ViewModelStore, which is what makes the view model
    * activity-scoped.
    */
   public static final class ViewModelStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
      public final Fragment fragment;

      public ViewModelStoreSupplier(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public Object invoke() {
         ComponentActivity activity = this.fragment.requireActivity();
         return activity.getViewModelStore();
      }
   }
}
