/*
 * Concrete binding for default_empty that copies its text and image resource id into the two views
 * lazily. Each setter stores the value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits in one locked step and writes only the views
 * whose bit, or the invalidate bit, is set. The setters, hasPendingBindings and the rebind touch
 * the flags only inside synchronized(this), because calls may come from different threads.
 */
package com.quavivia.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DefaultEmptyBindingImpl extends DefaultEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // flag bits: 0x1 text, 0x2 imageResId, 0x4 invalidate all
    private long mDirtyFlags = -1;

    public DefaultEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: index 0 is the root layout, 1 the icon and 2 the text
        // view, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DefaultEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.textView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, which falls in both masks in executeBindings, so the first pass
        // writes a null text and image id 0 even if no setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because 0x4 alone already selects both view writes.
            mDirtyFlags = 0x4L;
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
        // Ids 6 and 5 are the same ids passed to notifyPropertyChanged by setText and
        // setImageResId. Any other id returns false, telling the caller this layout has no such
        // variable.
        if (6 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setImageResId((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setImageResId(int ImageResId) {
        this.mImageResId = ImageResId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter running during this pass sets a
            // fresh bit that earns its own later pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String text = this.mText;
        int imageResId = this.mImageResId;
        // 0x5 is text 0x1 plus invalidate 0x4. For example, after only setImageResId the flags are
        // 0x2, so the text view is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        // 0x6 is imageResId 0x2 plus invalidate 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconView.setImageResource(imageResId);
        }
    }
}
