package mobi.pelridex.zhy.activities;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh handler for the product list.
 */
class MyProductActivity$2 implements PtrHandler {
    private MyProductActivity activity;

    MyProductActivity$2(MyProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(PtrFrameLayout ptrFrameLayout, View childView, View header) {
        return PtrDefaultHandler.a(childView);
    }

    @Override
    public final void a() {
        this.activity.httpRequest(1);
    }

}
