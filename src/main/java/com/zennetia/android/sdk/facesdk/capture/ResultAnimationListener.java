package com.zennetia.android.sdk.facesdk.capture;

import static com.zennetia.android.sdk.facesdk.capture.DisplayUtils.dpToPx;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A listener that animates the result UI elements out when clicked.
 */
public class ResultAnimationListener implements View.OnClickListener {

    public final ImageView imageView;
    public final Context context;
    public final AnticipateOvershootInterpolator interpolator;
    public final TextView titleText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final TextView subtitleText;
    public final TextView captionText;
    public final ImageButton closeButton;
    public final TextView hintText;
    public final ConstraintLayout container;
    public final DisplayUtils.ActivityHolder activityHolder;
    /**
     * When true, the end action does not restart the preview.
     */
    public final boolean skipExit;

    /**
     * Initializes a new instance of ResultAnimationListener.
     *
     * @param displayUtils the display utilities
     * @param imageView the ImageView to animate
     * @param context the context
     * @param interpolator the animation interpolator
     * @param titleText title text
     * @param primaryButton first button
     * @param secondaryButton second button
     * @param tertiaryButton third button
     * @param subtitleText subtitle text
     * @param captionText caption text
     * @param closeButton the image button
     * @param hintText hint text
     * @param container container view for layout
     * @param skipExit if set, the preview is not restarted after the animation
     * @param activityHolder the activity holder
     */
    public ResultAnimationListener(
            DisplayUtils displayUtils,
            ImageView imageView,
            Context context,
            AnticipateOvershootInterpolator interpolator,
            TextView titleText,
            Button primaryButton,
            Button secondaryButton,
            Button tertiaryButton,
            TextView subtitleText,
            TextView captionText,
            ImageButton closeButton,
            TextView hintText,
            ConstraintLayout container,
            boolean skipExit,
            DisplayUtils.ActivityHolder activityHolder) {

        this.imageView = imageView;
        this.context = context;
        this.interpolator = interpolator;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.closeButton = closeButton;
        this.hintText = hintText;
        this.container = container;
        this.skipExit = skipExit;
        this.activityHolder = activityHolder;
    }

    /**
     * Every view fades to alpha 0 while sliding: image and title up 200dp, the rest down 50 to
     * 200dp, over 400 to 550 ms. Distances go through dpToPx, so at 480 dpi a 200dp slide is 600
     * pixels.
     */
    @Override
    public void onClick(View v) {
        // animate image
        imageView.animate()
                .alpha(0)
                .translationYBy(dpToPx(-200, context))
                .setDuration(400)
                .setInterpolator(interpolator);

        // animate title text
        titleText.animate()
                .alpha(0)
                .translationYBy(dpToPx(-200, context))
                .setDuration(550)
                .setInterpolator(interpolator);

        // animate all buttons
        primaryButton.animate()
                .alpha(0)
                .translationYBy(dpToPx(100, context))
                .setDuration(550)
                .setInterpolator(interpolator);

        // The three buttons get rising distances and falling durations: 100dp over 550 ms, 150dp
        // over 500 ms, 200dp over 450 ms.
        secondaryButton.animate()
                .alpha(0)
                .translationYBy(dpToPx(150, context))
                .setDuration(500)
                .setInterpolator(interpolator);

        tertiaryButton.animate()
                .alpha(0)
                .translationYBy(dpToPx(200, context))
                .setDuration(450)
                .setInterpolator(interpolator);

        // animate subtitle and caption
        subtitleText.animate()
                .alpha(0)
                .translationYBy(dpToPx(100, context))
                .setDuration(550)
                .setInterpolator(interpolator);

        captionText.animate()
                .alpha(0)
                .translationYBy(dpToPx(150, context))
                .setDuration(500)
                .setInterpolator(interpolator);

        // animate other UI elements
        closeButton.animate()
                .alpha(0)
                .translationYBy(dpToPx(50, context))
                .setDuration(500)
                .setInterpolator(interpolator);

        // animate hint text
        hintText.animate()
                .alpha(0)
                .translationYBy(dpToPx(200, context))
                .setDuration(450)
                .setInterpolator(interpolator)
                .withEndAction(new Runnable() {
                    // Only the hint animation carries the end action, so this runs once, after its
                    // 450 ms, while the 500 and 550 ms animations are still running.
                    // ViewPropertyAnimator skips end actions of cancelled animations, so a cancel
                    // leaves captureActive unchanged.
                    @Override
                    public void run() {
                        // The container fades after a 150 ms delay over 200 ms, so it finishes
                        // about 350 ms after the hint text.
                        container.animate()
                                .alpha(0)
                                .setDuration(200)
                                .setStartDelay(150)
                                .setInterpolator(new AccelerateInterpolator());

                        // skipExit leaves the preview stopped; otherwise it restarts before
                        // capture is marked inactive.
                        if (!skipExit) {
                            activityHolder.get().startPreviewing();
                        }

                        // Cleared in both cases, after any preview restart.
                        activityHolder.get().captureActive = false;
                    }
                });
    }
}
