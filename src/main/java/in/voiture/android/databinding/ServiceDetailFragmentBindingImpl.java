/*
 * Fills the service detail binding's twelve view fields from the inflated layout and stores a
 * ServiceDetailFragment as its only variable. mapBindings collects the views into a thirteen-slot
 * array. The private constructor casts each slot to its expected widget type and passes them to
 * the superclass, then clears and resets the root tag and requests the first rebind.
 * invalidateAll, hasPendingBindings and executeBindings coordinate through one dirty-flag long
 * guarded by the instance lock, and executeBindings only clears it since no view takes a bound
 * value.
 */
package in.voiture.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.voiture.android.R;
import in.voiture.android.fragments.ServiceDetailFragment;

public class ServiceDetailFragmentBindingImpl extends ServiceDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the document order of service_detail_fragment. Slot 0 is the root, which has
        // no id entry.
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.productName, 4);
        sViewsWithIds.put(R.id.postDescWebView, 5);
        sViewsWithIds.put(R.id.bottomCardView, 6);
        sViewsWithIds.put(R.id.similarProductsPanel, 7);
        sViewsWithIds.put(R.id.Productsrv, 8);
        sViewsWithIds.put(R.id.cardView, 9);
        sViewsWithIds.put(R.id.optBottomCardView, 10);
        // The id progress_bar fills the progressBar field through slot 11, and
        // no_internet_found_panel fills noInternetFoundPanel through slot 12.
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.no_internet_found_panel, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ServiceDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ServiceDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (in.voiture.android.views.Add_To_cart_Panel) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (me.relex.circleindicator.CircleIndicator) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (in.voiture.android.views.Internet_error_panel) bindings[12]
            , (in.voiture.android.views.Add_To_cart_Panel) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.webkit.WebView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The root must be a RelativeLayout, or this cast throws. setRootTag then attaches this
        // binding to it, so a lookup from the view returns this object.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set. requestRebind then schedules a pass that ends in
                // executeBindings, which zeroes the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only one handled. Other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (1 == variableId) {
            setCategory((ServiceDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable ServiceDetailFragment Category) {
        // No flag is raised and no rebind is requested, so a new value changes no view.
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
