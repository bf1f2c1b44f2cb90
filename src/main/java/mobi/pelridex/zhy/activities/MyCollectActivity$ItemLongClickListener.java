/*
 * Shows a confirm dialog on a long press of a collected item. Only the positive button acts: it
 * passes this listener and the pressed position on to DeleteConfirmListener. The negative button,
 * with no listener, just closes the dialog.
 */
package mobi.pelridex.zhy.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class MyCollectActivity$ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    /**
     * Package-visible so that DeleteConfirmListener and RemoveCollectHandler can reach the
     * activity through this listener.
     */
    final MyCollectActivity activity;

    MyCollectActivity$ItemLongClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        new AlertDialog.Builder(this.activity).setTitle("提示")
                .setMessage("要删除该收藏吗？")
                .setPositiveButton("确定", new MyCollectActivity$DeleteConfirmListener(this, position))
                .setNegativeButton("取消", null)
                .show();
        // consume the long press so the item click does not fire as well
        return true;
    }

}
