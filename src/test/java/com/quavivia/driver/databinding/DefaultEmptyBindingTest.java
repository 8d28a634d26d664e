/*
 * Inflates the default_empty layout, wraps it in the generated DefaultEmptyBindingImpl, sets a
 * text and an icon on the binding and checks both views after the main looper has run.
 */
package com.quavivia.driver.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.quavivia.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallet screens' empty view: what is set on its binding shows after the posted rebind. */
@RunWith(RobolectricTestRunner.class)
public class DefaultEmptyBindingTest {

    @Test
    public void showsTheTextAndIconSetOnTheBinding() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.default_empty, null);
        // The binding is built straight on the inflated root with a null DataBindingComponent, not
        // through DataBindingUtil.
        DefaultEmptyBinding binding = new DefaultEmptyBindingImpl(null, root);

        binding.setText("暂无提现记录");
        binding.setImageResId(android.R.drawable.ic_menu_info_details);
        // Setters on a data binding only schedule a rebind. Idling the main looper runs it; before
        // that the views would not show the values.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("暂无提现记录", binding.textView.getText().toString());
        assertEquals(android.R.drawable.ic_menu_info_details,
                shadowOf(binding.iconView.getDrawable()).getCreatedFromResId());
    }
}
