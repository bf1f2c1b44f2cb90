/*
 * Looks up each widget field of NewDynamicActivity by its layout resource id and stores it in that
 * field, and can later set all of those fields back to null. inject casts every found view to the
 * declared widget type of its field, and reset clears exactly the same 21 fields. The activity's
 * onCreate calls ButterKnife.inject right after setContentView and before it sets any click
 * listener, because every field stays null until inject has run.
 */
package mobi.pelridex.zhy.activities;

import butterknife.ButterKnife;

public class NewDynamicActivity$$ViewInjector
{
    /**
     * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes
     * inject fail instead of leaving that field null. The quoted field name is only the
     * description used in that failure message. The view found for each id is cast to the field's
     * widget type, so a layout view of another class makes the cast fail.
     */
    public static void inject(ButterKnife.Finder finder, mobi.pelridex.zhy.activities.NewDynamicActivity target, Object source)
    {
        target.icBack = (android.widget.ImageView)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.ic_back, "field \'icBack\'");
        target.publish = (android.widget.TextView)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.publish, "field \'publish\'");
        target.topBar = (android.widget.RelativeLayout)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.top_bar, "field \'topBar\'");
        target.descEdit = (android.widget.EditText)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.desc_edit, "field \'descEdit\'");
        target.llBrand = (android.widget.LinearLayout)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.ll_brand, "field \'llBrand\'");
        // The field called name is bound to the LinearLayout with id name, not to a text field.
        target.name = (android.widget.LinearLayout)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.name, "field \'name\'");
        target.memoEdit = (android.widget.EditText)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.memo_edit, "field \'memoEdit\'");
        target.associatedProduct = (android.widget.RelativeLayout)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.associated_product, "field \'associatedProduct\'");
        target.icSeller = (android.widget.ImageView)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.ic_seller, "field \'icSeller\'");
        target.icSellerSel = (android.widget.ImageView)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.ic_seller_sel, "field \'icSellerSel\'");
        // The buyer and seller rows, their icons and their check icons are bound one by one, each
        // from its own id.
        target.rlBuyer = (android.widget.RelativeLayout)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.rl_buyer, "field \'rlBuyer\'");
        target.icBuyer = (android.widget.ImageView)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.ic_buyer, "field \'icBuyer\'");
        target.icBuyerSel = (android.widget.ImageView)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.ic_buyer_sel, "field \'icBuyerSel\'");
        target.rlSeller = (android.widget.RelativeLayout)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.rl_seller, "field \'rlSeller\'");
        target.icProduct = (android.widget.ImageView)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.ic_product, "field \'icProduct\'");
        target.icProductSel = (android.widget.ImageView)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.ic_product_sel, "field \'icProductSel\'");
        target.rlProduct = (android.widget.RelativeLayout)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.rl_product, "field \'rlProduct\'");
        target.gridview = (android.widget.GridView)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.gridview, "field \'gridview\'");
        target.brandEdit = (android.widget.EditText)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.brand_edit, "field \'brandEdit\'");
        // nameEdit reads the view with id brand_name_edit, which the activity uses as the product
        // name in publish.
        target.nameEdit = (android.widget.EditText)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.brand_name_edit, "field \'nameEdit\'");
        target.imgAssoci = (android.widget.ImageView)finder.findRequiredView(source, mobi.pelridex.zhy.R.id.img_associ, "field \'imgAssoci\'");
    }

    /**
     * Sets to null the same 21 fields that inject fills, so the activity must not touch them
     * afterwards.
     */
    public static void reset(mobi.pelridex.zhy.activities.NewDynamicActivity target)
    {
        target.icBack = null;
        target.publish = null;
        target.topBar = null;
        target.descEdit = null;
        target.llBrand = null;
        target.name = null;
        target.memoEdit = null;
        target.associatedProduct = null;
        target.icSeller = null;
        target.icSellerSel = null;
        target.rlBuyer = null;
        target.icBuyer = null;
        target.icBuyerSel = null;
        target.rlSeller = null;
        target.icProduct = null;
        target.icProductSel = null;
        target.rlProduct = null;
        target.gridview = null;
        target.brandEdit = null;
        target.nameEdit = null;
        target.imgAssoci = null;
    }
}
