/*
 * Changes a hint text view as a ViewPager moves between pages. Only page selection is handled;
 * scrolling callbacks do nothing.
 */
package app.dialog;

import androidx.viewpager.widget.ViewPager;

import app.viewbinding.ActivityWebBinding;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class PageHintListener implements ViewPager.OnPageChangeListener {

    public final ActivityWebBinding binding;

    public PageHintListener(ActivityWebBinding activityWebBinding) {
        this.binding = activityWebBinding;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {
        // Pages 0, 1 and 2 each get their own hint string. Any other index leaves the current hint
        // as it is.
        switch (i) {
            case 0:
                binding.hintText.setText(R.string.str_add_image);
                return;
            case 1:
                binding.hintText.setText(R.string.str_adjust_the_range);
                return;
            case 2:
                binding.hintText.setText(R.string.str_move_position);
                return;
        }
    }
}
