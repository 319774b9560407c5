/*
 * Shows each added item in turn, posting it after the config's delay and the next one once its
 * dismiss word is tapped. Unlike MaterialShowcaseView, the target gets no cut-out highlight: the
 * screen is only dimmed and a text card is placed just below the target, or above it when the
 * target sits in the lower half.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small replacement for the MaterialShowcaseView library, which no registry reachable here
 * serves. After the configured delay, each item's text shows by its target view over a dimmed
 * screen, with its dismiss word; dismissing it shows the next item, and the sequence ends after
 * the last one.
 */
public class MaterialShowcaseSequence {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> targets = new ArrayList<View>();
    private final List<String> contents = new ArrayList<String>();
    private final List<String> dismissTexts = new ArrayList<String>();
    private ShowcaseConfig config = new ShowcaseConfig();
    private int next;

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public void addSequenceItem(View target, String content, String dismissText) {
        targets.add(target);
        contents.add(content);
        dismissTexts.add(dismissText);
    }

    public void start() {
        showNext();
    }

    private void showNext() {
        if (next >= targets.size()) {
            return;
        }
        final int item = next++;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                show(item);
            }
        }, config.getDelay());
    }

    private void show(int item) {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(90, 0, 0, 0));
        overlay.setClickable(true);

        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(24, 24, 24, 24);
        card.setBackgroundColor(Color.argb(230, 0, 0, 0));

        TextView content = new TextView(activity);
        content.setText(contents.get(item));
        content.setTextColor(Color.WHITE);
        content.setTextSize(18);
        card.addView(content);

        TextView dismiss = new TextView(activity);
        dismiss.setText(dismissTexts.get(item));
        dismiss.setTextColor(Color.YELLOW);
        dismiss.setTextSize(18);
        dismiss.setPadding(0, 16, 0, 0);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.removeView(overlay);
                showNext();
            }
        });
        card.addView(dismiss);

        // Just below the target, or above it when it sits in the lower half of the screen.
        View target = targets.get(item);
        int[] location = new int[2];
        target.getLocationInWindow(location);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (location[1] + target.getHeight() / 2 < root.getHeight() / 2) {
            params.gravity = Gravity.TOP;
            params.topMargin = location[1] + target.getHeight();
        } else {
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = root.getHeight() - location[1];
        }
        overlay.addView(card, params);
        root.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
