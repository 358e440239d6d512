/*
 * Shared click listener that dismisses the dialog which fired the click, whatever button index i
 * carries, so the single INSTANCE can serve any number of dialogs.
 */
package app.createcode;

import android.content.DialogInterface;

// 实现点击事件监听接口
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
	
	// 创建一个静态的不可变的单例对象 以便复用
	public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

	// 点击事件处理方法，关闭dialog
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
