package com.mivorio.dev354518.app411391;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A UI element that displays the progress for a pull to refresh action.
 */
public final class PullToRefreshHeader extends FrameLayout {
    private final TextView labelView;
    private final ProgressBar progressBar;
    private final ImageView arrowView;

    private final Animation flipAnimation;
    private final Animation resetAnimation;

    private String releaseLabel, pullLabel, refreshingLabel;

    /**
     * Initializes a new {@link PullToRefreshHeader} instance.
     * @param context The context.
     * @param mode The pull to refresh mode.
     * @param releaseLabel The label shown by {@link #showReleaseState()}.
     * @param pullLabel The label shown by {@link #showPullState()} and {@link #resetHeader()}.
     * @param refreshingLabel The label shown by {@link #showRefreshing()}.
     * @see #showPullState()
     * @see #showReleaseState()
     */
    public PullToRefreshHeader(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
        super(context);

        // Inflating with this view as root attaches the layout to the header and returns the
        // header. The lookups below therefore search its children.
        ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);

        this.labelView = (TextView) header.findViewById(R.id.pull_to_refresh_text);
        this.arrowView = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
        this.progressBar = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

        final Interpolator interpolator = new LinearInterpolator();

        // Rotates the arrow 180 degrees about its centre in 150 ms. Fill-after keeps it flipped
        // once the animation ends.
        flipAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setInterpolator(interpolator);
        flipAnimation.setDuration(150);
        flipAnimation.setFillAfter(true);

        // This is the reverse of the flip. It turns the arrow back from -180 degrees to upright,
        // and fill-after holds it there.
        resetAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        resetAnimation.setInterpolator(interpolator);
        resetAnimation.setDuration(150);
        resetAnimation.setFillAfter(true);

        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;

        // Update the icon for the given mode
        switch (mode) {
            case 2:
                this.arrowView.setImageResource(R.drawable.pulltorefresh_up_arrow);
                break;
            default:
                this.arrowView.setImageResource(R.drawable.pulltorefresh_down_arrow);
                break;
        }
    }

    /**
     * Resets the header to its default state.
     */
    public final void resetHeader() {
        this.labelView.setText(this.pullLabel);

        // Only the label and visibility change here. Any arrow animation already set stays on the
        // arrow.
        this.arrowView.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Configures the header for release state.
     */
    public final void showReleaseState() {
        this.labelView.setText(this.releaseLabel);
        // Clearing first drops any filled reset rotation, so the flip always starts from the
        // arrow's own upright frame.
        this.arrowView.clearAnimation();
        this.arrowView.startAnimation(this.flipAnimation);
    }

    /**
     * Configures the header for refreshing state.
     */
    public final void showRefreshing() {
        this.labelView.setText(this.refreshingLabel);

        // Clearing removes the filled rotation before hiding. INVISIBLE keeps the arrow's space,
        // so the label does not shift when the progress bar appears.
        this.arrowView.clearAnimation();
        this.arrowView.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Configures the header for pull state.
     */
    public final void showPullState() {
        this.labelView.setText(this.pullLabel);

        this.arrowView.clearAnimation();
        this.arrowView.startAnimation(this.resetAnimation);
    }

    /**
     * Sets the label when the pull to refresh is started.
     * @param label The label.
     */
    public final void setPullLabel(String label) {
        this.pullLabel = label;
    }

    /**
     * Sets the label when the list view is refreshing.
     * @param label The label.
     */
    public final void setRefreshingLabel(String label) {
        this.refreshingLabel = label;
    }

    /**
     * Sets the label when the the pull to refresh is released.
     * @param label The label.
     */
    public final void setReleaseLabel(String label) {
        this.releaseLabel = label;
    }

    /**
     * Sets a new text color.
     */
    public final void setTextColor(int color) {
        this.labelView.setTextColor(color);
    }
}
