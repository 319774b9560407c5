/*
 * Runs the main screen of an idle game built around ten business rows, indexed 0 to 9 in the Game
 * object and numbered 1 to 10 in the view fields. Each row has a cycle bar driven by an
 * ObjectAnimator. When the animator ends, the row's gain is credited through game.incrementScore,
 * and the next cycle is chained if that row's manager is unlocked. Purchase buttons call
 * game.canBuy and then refresh the level, milestone, score and price labels. The ×1/×10/×100
 * toggle changes game.nb, which every price label reads. onCreate binds the views first, restores
 * each bar from the saved game.current ratios, and then arms the autosave, reward-button and popup
 * timers.
 */
package fr.telsazo.gamedevstudio;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.google.android.gms.ads.game.a;
import com.google.android.gms.ads.game.i;
import com.google.android.gms.games.Games;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class MainActivity extends BaseGameActivity {

    /**
     * Countdown behind the reward button's two-minute wait. It is kept in a field so
     * loadTimerRecompense can cancel it before arming a new one, which keeps just one countdown
     * alive.
     */
    private CountDownTimer timerRecompense;
    /**
     * Countdown that closes the current popup after 4000 ms. affichePopup cancels and replaces it
     * on every call, so a new popup gets its own full four seconds.
     */
    private CountDownTimer timerPopup;
    /**
     * Ten-minute countdown that clears game.doubleD. doubledGain cancels a running one before
     * starting another, so a second reward restarts the ten minutes instead of adding to them.
     */
    private CountDownTimer timerGainDouble;
    private TextView bug;
    private TextView sec;
    private TextView design;
    private Font font;
    private ImageView background;
    private ImageView dollar;
    private Boolean canLaunch;
    private RelativeLayout main;
    /**
     * Shared game state. Every row method, reload method and menu hook reads it. It is created in
     * onCreate before any view is filled.
     */
    public Game game;
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView text4;
    private TextView text5;
    private TextView text6;
    private TextView text7;
    private TextView text8;
    private TextView text9;
    private TextView text10;
    /**
     * Background Timer that runs the autosave. initSaver creates it once, and onDestroy cancels
     * it.
     */
    private Timer timer;
    /**
     * Milestone bars, one per row. reloadProgressBare fills them from Business.getBarre, using x
     * as progress and y as max. They are separate from the cycle bars barre1..barre10.
     */
    private ProgressBar element5;
    private ProgressBar element6;
    private ProgressBar element7;
    private ProgressBar element8;
    private ProgressBar element9;
    private ProgressBar element1;
    private ProgressBar element2;
    private ProgressBar element3;
    private ProgressBar element4;
    private ProgressBar element10;
    private LinearLayout top5;
    private LinearLayout top6;
    private LinearLayout top7;
    private LinearLayout top8;
    private LinearLayout top9;
    private LinearLayout top1;
    private LinearLayout top2;
    private LinearLayout top3;
    private LinearLayout top4;
    private LinearLayout top10;
    private TextView score;
    /**
     * Slot for the menu fragment shown by affiche. It holds at most one fragment, and hide clears
     * it.
     */
    private Fragment frag;
    private ImageView bouton1;
    private ImageView bouton2;
    private ImageView bouton3;
    private ImageView bouton4;
    private ImageView bouton5;
    private ImageView bouton6;
    private ImageView bouton7;
    private ImageView bouton8;
    private ImageView bouton9;
    private ImageView bouton10;
    /**
     * Cycle bars for rows 1 to 10. A row counts as idle when its bar reads 0, and that is what
     * every start method tests before launching a cycle. initLayouts gives them maxima of 1000 for
     * rows 1 to 6, then 2000, 3000, 5000 and 10000.
     */
    public ProgressBar barre1;
    public ProgressBar barre2;
    public ProgressBar barre3;
    public ProgressBar barre4;
    public ProgressBar barre5;
    public ProgressBar barre6;
    public ProgressBar barre7;
    public ProgressBar barre8;
    public ProgressBar barre9;
    public ProgressBar barre10;
    /**
     * Slot for the timed popup shown by affichePopup and closed by hide2.
     */
    private Fragment frag2;
    /**
     * Cycle animators: animation for row 1 and animationN for row N. Each start method overwrites
     * its field with a freshly built animator, so a field holds the latest cycle's animator, not
     * one reused across cycles.
     */
    private ObjectAnimator animation;
    private ObjectAnimator animation2;
    private ObjectAnimator animation3;
    private ObjectAnimator animation4;
    private ObjectAnimator animation5;
    private ObjectAnimator animation6;
    private ObjectAnimator animation7;
    private ObjectAnimator animation8;
    private ObjectAnimator animation9;
    private ObjectAnimator animation10;
    /**
     * Price labels. reloadCout fills them with the cost of buying game.nb levels of the row.
     */
    private TextView cout1;
    private TextView cout2;
    private TextView cout3;
    private TextView cout4;
    private TextView cout5;
    private TextView cout6;
    private TextView cout7;
    private TextView cout8;
    private TextView cout9;
    private TextView cout10;
    private Player play;
    /**
     * Per-cycle income labels, filled by reloadGain. A label also keeps a shake running while its
     * row's cycle is shorter than 700 ms.
     */
    private TextView gain1;
    private TextView gain2;
    private TextView gain3;
    private TextView gain4;
    private TextView gain5;
    private TextView gain6;
    private TextView gain7;
    private TextView gain8;
    private TextView gain9;
    private TextView gain10;
    /**
     * Purchase-amount labels. All ten share listener and always show the same ×nb value.
     */
    private TextView multi1;
    private TextView multi2;
    private TextView multi3;
    private TextView multi4;
    private TextView multi5;
    private TextView multi6;
    private TextView multi7;
    private TextView multi8;
    private TextView multi9;
    private TextView multi10;
    private i gmsAds;
    /**
     * Slot for fragments shown by affiche2. The sign-in callbacks look here for a Social fragment
     * to refresh.
     */
    private Fragment frag3;
    /**
     * Reward button. It stays hidden except during the shake window opened by loadTimerRecompense.
     */
    private ImageView boutonRecompense;
    /**
     * Hold-to-peek control. While it is pressed, the main layout is hidden so the background
     * picture shows.
     */
    private ImageView loupe;

    /**
     * Cycles the shared purchase amount 1 → 10 → 100 → 1 when any multi label is tapped. Any value
     * other than 1 or 10 falls into the last branch, so 100, or an unexpected saved value, wraps
     * back to 1.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (game.nb == 1) {
                game.nb = 10;
            } else if (game.nb == 10) {
                game.nb = 100;
            } else {
                game.nb = 1;
            }
            // Rewrites all ten labels at once, because nb is a single amount shared by every row,
            // not a per-row setting.
            setNbAchatUi(game.nb);
            // reloadCout shows the price of nb levels, which is what a purchase takes.
            reloadCout();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate. Its onResume, onPause and onDestroy are called from the
        // matching lifecycle methods below.
        gmsAds = new i(this, true, a.b1);

        super.onCreate(savedInstanceState);
        // Chartboost is started here, before the cache and show calls made later in onCreate and
        // in the reward dialog. The lifecycle methods below forward to the matching Chartboost
        // calls.
        Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
        Chartboost.setLoggingLevel(CBLogging.Level.ALL);
        Chartboost.onCreate(this);
        // The layout is set before any findViewById below; without it, every lookup in this method
        // and in the init helpers would return null.
        setContentView(R.layout.content_main);
        // Game must exist before unlockRoom, which reads its lock flags, and before every reload
        // that reads its businesses.
        game = new Game(this);
        font = Font.getInstance(this);
        background=(ImageView)findViewById(R.id.background);
        // Runs after background is bound on the line above, because it sets that view's image from
        // the game's lock flags.
        unlockRoom();

        dollar = (ImageView) findViewById(R.id.dollar);
        // The dollar icon gets a single shake animation when the screen opens.
        dollar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
        bug = (TextView) findViewById(R.id.bug);
        sec = (TextView) findViewById(R.id.scenario);
        design = (TextView) findViewById(R.id.design);
        bug.setTypeface(font.fontTirre);
        sec.setTypeface(font.fontTirre);
        design.setTypeface(font.fontTirre);
        main = (RelativeLayout) findViewById(R.id.main);
        loupe = (ImageView) findViewById(R.id.loupe);
        // While the finger is down, main is GONE so only the background room is visible; lifting
        // the finger brings main back. DOWN and UP return true, and any other action returns
        // false.
        loupe.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean needEtat = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    main.setVisibility(View.GONE);
                    needEtat = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    needEtat = true;
                    main.setVisibility(View.VISIBLE);
                }
                return needEtat;
            }
        });
        // The order from here on matters. initTextView binds score before actScore writes to it.
        // initLayouts binds the row views that reloadCout, initManagers and rerloadBarre then
        // touch. initListeners attaches handlers to views bound by initLayouts.
        initTextView();
        actScore(game.getScore(), game.getBugs(), game.getQuest(), game.getDesign());
        initBarre();
        initLayouts();
        reloadCout();
        initAnimations();
        // With -1, every row whose manager is unlocked gets a cycle started, subject to the start
        // method's idle and level checks.
        initManagers(-1);
        // game.current holds one saved fill fraction per row, indexed 0 to 9. The call below reads
        // all ten, so the list needs at least ten entries.
        ArrayList<Float> ratios = game.current;
        rerloadBarre(ratios.get(0), ratios.get(1), ratios.get(2), ratios.get(3), ratios.get(4), ratios.get(5), ratios.get(6), ratios.get(7), ratios.get(8), ratios.get(9));
        initListeners();
        // reloadNomber writes the level counts and also refreshes the gain labels.
        // reloadProgressBare then fills the milestone bars.
        reloadNomber();
        reloadProgressBare();
        final ImageView bouton_menu = (ImageView) findViewById(R.id.bouton_menu);

        bouton_menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
                // Opens the Menu2 fragment in the main slot, replacing any menu already shown
                // there.
                affiche(new Menu2());
            }
        });

        // Player is created and started once the views are ready. The lifecycle methods below
        // check play for null before pausing or resuming it.
        play = new Player(this);
        play.play();
        setNbAchatUi(game.nb);

        // Requests ads for the "Game Screen" location early, so the reward dialog is more likely
        // to find one ready. Auto-caching is then switched on so later displays are refilled.
        Chartboost.cacheInterstitial("Game Screen");
        Chartboost.cacheMoreApps("Game Screen");
        Chartboost.cacheRewardedVideo("Game Screen");
        Chartboost.setAutoCacheAds(true);

        // The reward button is bound before loadTimerRecompense, which reads its animation and
        // hides it straight away.
        boutonRecompense = (ImageView) findViewById(R.id.bouton_menu6);
        loadTimerRecompense();
        boutonRecompense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reward dialog. Confirming dismisses it and tries the ad formats in a fixed
                // order: more-apps, rewarded video, then interstitial. The first one available is
                // shown and requested again, and doubled gain is granted. If none is ready, an
                // alert is shown and all three formats are requested for a later try.
                new SweetAlertDialog(MainActivity.this,SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.reward))
                        .setContentText(getString(R.string.reward2))
                        .setConfirmText(getString(R.string.reward3))
                        .setCancelText(getString(R.string.reward5))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                if(Chartboost.hasMoreApps("Game Screen")){
                                    Chartboost.showMoreApps("Game Screen");
                                    Chartboost.cacheMoreApps("Game Screen");
                                    // doubledGain runs right after the show call, with no callback
                                    // on how the ad ended, so the reward is granted as soon as any
                                    // ad is displayed.
                                    doubledGain();

                                }else if(Chartboost.hasRewardedVideo("Game Screen")){
                                    Chartboost.showRewardedVideo("Game Screen");
                                    Chartboost.cacheRewardedVideo("Game Screen");
                                    doubledGain();

                                }else if(Chartboost.hasInterstitial("Game Screen")){
                                    Chartboost.showInterstitial("Game Screen");
                                    Chartboost.cacheInterstitial("Game Screen");
                                    doubledGain();

                                }else{
                                    showMessage2(getString(R.string.error_pub));
                                    Chartboost.cacheMoreApps("Game Screen");
                                    Chartboost.cacheRewardedVideo("Game Screen");
                                    Chartboost.cacheInterstitial("Game Screen");
                                }
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })

                        .show();


            }
        });


        // Starts the three-minute autosave.
        initSaver();

        // Rate-prompt rules: no minimum install age, at least 4 launches, and a 2-day gap between
        // reminders, with a "later" button. Button presses are only logged.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(4)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int which) {
                        Log.d(MainActivity.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();
        // Shows the rate prompt now if the counters gathered by monitor meet those rules.
        AppRate.showRateDialogIfMeetsConditions(this);

        // Runs last, because the tutorial highlights cout1, gain1 and multi1, which initLayouts
        // has to bind first.
        showTurorial();

    }

    /**
     * Walks a first-time player through the score, the three counters, the first row's picture,
     * price, gain and amount labels, the menu button, and the score once more. Saver's first-run
     * flag is cleared right after the sequence starts, so the tour is not replayed on later
     * launches, even if it was left partway.
     */
    public void showTurorial() {
            if (Saver.getInstance(this).isFirst2()) {
                ShowcaseConfig config = new ShowcaseConfig();
                // Each step waits 700 ms before it appears.
                config.setDelay(700);

                MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this);

                sequence.setConfig(config);

                sequence.addSequenceItem(
                        findViewById(R.id.score),
                        getString(R.string.tuto1), getString(R.string.tuto_ok)
                );
                sequence.addSequenceItem(
                        findViewById(R.id.bug),
                        getString(R.string.tuto2), getString(R.string.tuto_ok)
                );

                sequence.addSequenceItem(findViewById(R.id.scenario),
                        getString(R.string.tuto3), getString(R.string.tuto_ok)
                );

                sequence.addSequenceItem(
                        findViewById(R.id.design),
                        getString(R.string.tuto4), getString(R.string.tuto_ok)
                );

                sequence.addSequenceItem(
                        findViewById(R.id.image1),
                        getString(R.string.tuto8), getString(R.string.tuto_ok)
                );

                sequence.addSequenceItem(
                        cout1,
                        getString(R.string.tuto9), getString(R.string.tuto_ok)
                );
                sequence.addSequenceItem(
                        gain1,
                        getString(R.string.tuto10), getString(R.string.tuto_ok)
                );
                sequence.addSequenceItem(
                        multi1,
                        getString(R.string.tuto11), getString(R.string.tuto_ok)
                );
                sequence.addSequenceItem(findViewById(R.id.bouton_menu),
                        getString(R.string.tuto12), getString(R.string.tuto_ok)
                );

                sequence.addSequenceItem(
                        findViewById(R.id.score),
                        getString(R.string.tuto13), getString(R.string.tuto_ok)
                );

                sequence.start();
                Saver.getInstance(this).setFirst2(false);

            }
    }

    /**
     * Saves every 180000 ms (three minutes), with the first save 5000 ms after start. The task
     * runs on the Timer's own thread, so game.save runs off the UI thread and showMessage posts
     * its confirmation back to the UI thread. The null check keeps a second call from scheduling a
     * second save loop.
     */
    private void initSaver() {
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                game.save();
                showMessage(getString(R.string.save_ok));
            }
        };
        if (timer == null) {

            timer = new Timer();
            timer.scheduleAtFixedRate(task, 5000, 180000);
        }

    }

    /**
     * Hides the reward button and arms a single 120000 ms countdown. If doubled gain is still
     * active when it ends, the method simply re-arms, so the button stays hidden until doubleD is
     * false. Otherwise the button appears with the shake3 animation. When that animation ends, the
     * method runs again, hiding the button and starting the next two minutes, so the button can be
     * tapped only for as long as one shake lasts.
     */
    private void loadTimerRecompense() {
        // Cancels any countdown still pending, so repeated calls never leave two timers racing to
        // show the button.
        if (timerRecompense != null) {
            timerRecompense.cancel();
            timerRecompense = null;
        }
        int tm = 120000;
        // Stops a shake left over from the previous visible window before the button is hidden
        // again.
        if (boutonRecompense.getAnimation() != null) {
            boutonRecompense.getAnimation().cancel();
            boutonRecompense.clearAnimation();
        }
        boutonRecompense.setVisibility(View.GONE);

        // The tick interval equals the total time, so onTick has nothing to do and only onFinish
        // matters.
        timerRecompense = new CountDownTimer(tm, tm) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // While a reward is active the button is not offered; the wait restarts for
                // another two minutes.
                if (game.doubleD) {
                    loadTimerRecompense();
                } else {
                    boutonRecompense.setVisibility(View.VISIBLE);
                    final Animation shake = AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake3);
                    boutonRecompense.setAnimation(shake);
                    boutonRecompense.startAnimation(shake);
                    shake.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Re-arming on shake end is what hides the button again; without it,
                            // the button would stay visible indefinitely.
                            loadTimerRecompense();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Prebuilds animators for rows 2 to 10 from their current Business times. The row 1 field,
     * animation, is not touched here, so after onCreate it is still null unless start0 ran.
     * rerloadBarre checks for that null.
     */
    private void initAnimations() {
        animation2 = getAnimation(1);
        animation3 = getAnimation(2);
        animation4 = getAnimation(3);
        animation5 = getAnimation(4);
        animation6 = getAnimation(5);
        animation7 = getAnimation(6);
        animation8 = getAnimation(7);
        animation9 = getAnimation(8);
        animation10 = getAnimation(9);


    }


    /**
     * An id of -1 walks all ten rows and starts each one whose manager is unlocked. An id of 0 to
     * 9 starts just that row, without checking its manager. Any other id does nothing. In every
     * case the start method's own idle and level checks still apply.
     */
    public void initManagers(int id) {

        if (id == -1) {

            if (game.getManager(0).isUnlock()) {
                start0();
            }
            if (game.getManager(1).isUnlock()) {
                start1();
            }
            if (game.getManager(2).isUnlock()) {
                start2();
            }
            if (game.getManager(3).isUnlock()) {
                start3();
            }
            if (game.getManager(4).isUnlock()) {
                start4();
            }
            if (game.getManager(5).isUnlock()) {
                start5();
            }
            if (game.getManager(6).isUnlock()) {
                start6();
            }
            if (game.getManager(7).isUnlock()) {
                start7();
            }
            if (game.getManager(8).isUnlock()) {
                start8();
            }
            if (game.getManager(9).isUnlock()) {
                start9();
            }

        } else {
            if (id == 0) {
                start0();
            } else if (id == 1) {
                start1();
            } else if (id == 2) {
                start2();
            } else if (id == 3) {
                start3();
            } else if (id == 4) {
                start4();
            } else if (id == 5) {
                start5();
            } else if (id == 6) {
                start6();
            } else if (id == 7) {
                start7();
            } else if (id == 8) {
                start8();
            } else if (id == 9) {
                start9();
            }
        }

    }

    /**
     * Launches one production cycle on row 1, but only if its bar is idle (progress 0) and its
     * business level is not 0. A fresh animator is built on each call, so the cycle uses the
     * current Business time. When it ends, one cycle of gain is credited, the bar goes back to 0,
     * and another cycle follows if the manager is unlocked. Without a manager, the row waits for a
     * tap on its bar.
     */
    public void start0() {
        if (barre1.getProgress() == 0) {
            if (game.getBussiness().get(0).getNiveau() != 0) {
                animation = getAnimation(0);
                // Rows faster than 700 ms get a running shake on their gain label. Example: a 500
                // ms cycle starts shake5 on the first call; later cycles see gain1.getAnimation()
                // is not null and leave the label alone.
                if (animation.getDuration() < 700 && gain1.getAnimation() == null) {
                    gain1.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake5));
                }
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // getGain is read when the cycle ends, so a doubling or an upgrade that
                        // arrives mid-cycle already counts for that cycle.
                        game.incrementScore(game.getGain(0), 0);
                        // The animator leaves the bar at 1000. Setting it back to 0 is what lets
                        // the start0 call below pass its idle check.
                        barre1.setProgress(0);
                        if (game.getManager(0).isUnlock()) {
                            start0();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animation.start();
            }
        }
    }


    /**
     * Row 2 version of start0: it drives barre2 from 0 to 1000 through animation2 and credits
     * game.getGain(1) when each cycle ends.
     */
    private void start1() {
        if (barre2.getProgress() == 0) {
            if (game.getBussiness().get(1).getNiveau() != 0) {
                animation2 = getAnimation(1);
                if (animation2.getDuration() < 700 && gain2.getAnimation() == null)
                    gain2.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake5));
                animation2.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        game.incrementScore(game.getGain(1), 1);
                        barre2.setProgress(0);
                        if (game.getManager(1).isUnlock()) {
                            start1();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animation2.start();
            }
        }
    }

    /**
     * Row 3 version of start0: it drives barre3 from 0 to 1000 through animation3, credits
     * game.getGain(2), and chains while manager 2 is unlocked.
     */
    private void start2() {
        if (barre3.getProgress() == 0) {
            if (game.getBussiness().get(2).getNiveau() != 0) {
                animation3 = getAnimation(2);
                if (animation3.getDuration() < 700 && gain3.getAnimation() == null) {
                    gain3.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake5));
                }

                animation3.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        game.incrementScore(game.getGain(2), 2);
                        barre3.setProgress(0);
                        if (game.getManager(2).isUnlock()) {
                            start2();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animation3.start();
            }
        }
    }

    /**
     * Row 4 version of start0: it drives barre4 from 0 to 1000 through animation4, credits
     * game.getGain(3), and chains while manager 3 is unlocked.
     */
    private void start3() {
        if (barre4.getProgress() == 0) {
            if (game.getBussiness().get(3).getNiveau() != 0) {
                animation4 = getAnimation(3);
                if (animation4.getDuration() < 700 && gain4.getAnimation() == null) {
                    gain4.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake5));
                }

                animation4.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        game.incrementScore(game.getGain(3), 3);
                        barre4.setProgress(0);
                        if (game.getManager(3).isUnlock()) {
                            start3();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animation4.start();
            }
        }
    }

    /**
     * Row 5 version of start0: it drives barre5 from 0 to 1000 through animation5, credits
     * game.getGain(4), and chains while manager 4 is unlocked.
     */
    private void start4() {
        if (barre5.getProgress() == 0) {
            if (game.getBussiness().get(4).getNiveau() != 0) {
                animation5 = getAnimation(4);
                if (animation5.getDuration() < 700 && gain5.getAnimation() == null) {
                    gain5.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake5));
                }

                animation5.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        game.incrementScore(game.getGain(4), 4);
                        barre5.setProgress(0);
                        if (game.getManager(4).isUnlock()) {
                            start4();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animation5.start();
            }
        }
    }

    /**
     * Row 6 version of start0: it drives barre6 from 0 to 1000 through animation6, credits
     * game.getGain(5), and chains while manager 5 is unlocked.
     */
    private void start5() {
        if (barre6.getProgress() == 0) {
            if (game.getBussiness().get(5).getNiveau() != 0) {
                animation6 = getAnimation(5);
                if (animation6.getDuration() < 700 && gain6.getAnimation() == null) {
                    gain6.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake5));
                }

                animation6.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        game.incrementScore(game.getGain(5), 5);
                        barre6.setProgress(0);
                        if (game.getManager(5).isUnlock()) {
                            start5();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animation6.start();
            }
        }
    }

    /**
     * Row 7 version of start0: it drives barre7 from 0 to 2000 through animation7, credits
     * game.getGain(6), and chains while manager 6 is unlocked.
     */
    private void start6() {
        if (barre7.getProgress() == 0) {
            if (game.getBussiness().get(6).getNiveau() != 0) {
                animation7 = getAnimation(6);
                if (animation7.getDuration() < 700 && gain7.getAnimation() == null) {
                    gain7.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake5));
                }

                animation7.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        game.incrementScore(game.getGain(6), 6);
                        barre7.setProgress(0);
                        if (game.getManager(6).isUnlock()) {
                            start6();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animation7.start();
            }
        }
    }

    /**
     * Row 8 version of start0: it drives barre8 from 0 to 3000 through animation8, credits
     * game.getGain(7), and chains while manager 7 is unlocked. decreaseTime8 relies on it to build
     * the replacement animator.
     */
    private void start7() {
        if (barre8.getProgress() == 0) {
            if (game.getBussiness().get(7).getNiveau() != 0) {
                animation8 = getAnimation(7);
                if (animation8.getDuration() < 700 && gain8.getAnimation() == null) {
                    gain8.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake5));
                }

                animation8.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        game.incrementScore(game.getGain(7), 7);
                        barre8.setProgress(0);
                        if (game.getManager(7).isUnlock()) {
                            start7();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animation8.start();
            }
        }
    }

    /**
     * Row 9 version of start0: it drives barre9 from 0 to 5000 through animation9, credits
     * game.getGain(8), and chains while manager 8 is unlocked.
     */
    private void start8() {
        if (barre9.getProgress() == 0) {
            if (game.getBussiness().get(8).getNiveau() != 0) {
                animation9 = getAnimation(8);
                if (animation9.getDuration() < 700 && gain9.getAnimation() == null) {
                    gain9.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake5));
                }

                animation9.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        game.incrementScore(game.getGain(8), 8);
                        barre9.setProgress(0);
                        if (game.getManager(8).isUnlock()) {
                            start8();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animation9.start();
            }
        }
    }

    /**
     * Row 10 version of start0: it drives barre10 from 0 to 10000 through animation10, credits
     * game.getGain(9), and chains while manager 9 is unlocked.
     */
    private void start9() {
        if (barre10.getProgress() == 0) {
            if (game.getBussiness().get(9).getNiveau() != 0) {
                animation10 = getAnimation(9);
                if (animation10.getDuration() < 700 && gain10.getAnimation() == null) {
                    gain10.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake5));
                }

                animation10.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        game.incrementScore(game.getGain(9), 9);
                        barre10.setProgress(0);
                        if (game.getManager(9).isUnlock()) {
                            start9();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animation10.start();
            }
        }
    }

    /**
     * Shows a fragment in the main slot. Any fragment already held in frag is first removed and
     * its back-stack entry popped, so the slot holds one menu at a time. The new fragment is added
     * over the main2 container with a back-stack entry, which lets the Back key remove it.
     */
    public void affiche(Fragment fragment) {

        if (frag != null) {
            hide();
        }
        frag = fragment;
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        transaction.add(R.id.main2, frag).addToBackStack("frag");
        transaction.commit();
    }

    /**
     * Same as affiche but for the frag3 slot. The two slots are separate, so a fragment shown here
     * does not close the menu held in frag.
     */
    public void affiche2(Fragment fragment) {
        if (frag3 != null) {
            hide3();
        }
        frag3 = fragment;
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        transaction.add(R.id.main2, frag3).addToBackStack("frag");
        transaction.commit();
    }

    /**
     * Removes the fragment in frag3 and pops its back-stack entry. Calling it with an empty slot
     * does nothing.
     */
    public void hide3() {
        if (frag3 != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.remove(frag3).disallowAddToBackStack();
            transaction.remove(frag3);
            transaction.commit();
            // Pops the entry that affiche2 added, so the back stack stays in step with the
            // now-empty slot.
            getFragmentManager().popBackStack();
            frag3 = null;
        }
    }

    /**
     * Removes the menu held in frag and pops the back-stack entry that affiche added. Calling it
     * with an empty slot does nothing.
     */
    public void hide() {
        if (frag != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.remove(frag).disallowAddToBackStack();
            transaction.remove(frag);
            transaction.commit();
            getFragmentManager().popBackStack();
            frag = null;
        }
    }

    /**
     * Binds every per-row view and applies the row fonts. Both onCreate and prestige call it, so
     * each call rebinds the fields and re-applies the same settings.
     */
    private void initLayouts() {
        top1 = (LinearLayout) findViewById(R.id.top1);
        top2 = (LinearLayout) findViewById(R.id.top2);
        top3 = (LinearLayout) findViewById(R.id.top3);
        top4 = (LinearLayout) findViewById(R.id.top4);
        top5 = (LinearLayout) findViewById(R.id.top5);
        top6 = (LinearLayout) findViewById(R.id.top6);
        top7 = (LinearLayout) findViewById(R.id.top7);
        top8 = (LinearLayout) findViewById(R.id.top8);
        top9 = (LinearLayout) findViewById(R.id.top9);
        top10 = (LinearLayout) findViewById(R.id.top10);

        // Milestone bars use the progressBar ids, while the cycle bars below use the progressBars
        // ids; swapping the two would make the animators drive the milestone display.
        element1 = (ProgressBar) findViewById(R.id.progressBar);
        element2 = (ProgressBar) findViewById(R.id.progressBar2);
        element3 = (ProgressBar) findViewById(R.id.progressBar3);
        element4 = (ProgressBar) findViewById(R.id.progressBar4);
        element5 = (ProgressBar) findViewById(R.id.progressBar5);
        element6 = (ProgressBar) findViewById(R.id.progressBar6);
        element7 = (ProgressBar) findViewById(R.id.progressBar7);
        element8 = (ProgressBar) findViewById(R.id.progressBar8);
        element9 = (ProgressBar) findViewById(R.id.progressBar9);
        element10 = (ProgressBar) findViewById(R.id.progressBar10);

        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        text3 = (TextView) findViewById(R.id.text3);
        text4 = (TextView) findViewById(R.id.text4);
        text5 = (TextView) findViewById(R.id.text5);
        text6 = (TextView) findViewById(R.id.text6);
        text7 = (TextView) findViewById(R.id.text7);
        text8 = (TextView) findViewById(R.id.text8);
        text9 = (TextView) findViewById(R.id.text9);
        text10 = (TextView) findViewById(R.id.text10);

        text1.setTypeface(font.fontTirre2);
        text2.setTypeface(font.fontTirre2);
        text3.setTypeface(font.fontTirre2);
        text4.setTypeface(font.fontTirre2);
        text5.setTypeface(font.fontTirre2);
        text6.setTypeface(font.fontTirre2);
        text7.setTypeface(font.fontTirre2);
        text8.setTypeface(font.fontTirre2);
        text9.setTypeface(font.fontTirre2);
        text10.setTypeface(font.fontTirre2);
        barre1 = (ProgressBar) findViewById(R.id.progressBars);
        barre2 = (ProgressBar) findViewById(R.id.progressBars2);
        barre3 = (ProgressBar) findViewById(R.id.progressBars3);
        barre4 = (ProgressBar) findViewById(R.id.progressBars4);
        barre5 = (ProgressBar) findViewById(R.id.progressBars5);
        barre6 = (ProgressBar) findViewById(R.id.progressBars6);
        barre7 = (ProgressBar) findViewById(R.id.progressBars7);
        barre8 = (ProgressBar) findViewById(R.id.progressBars8);
        barre9 = (ProgressBar) findViewById(R.id.progressBars9);
        barre10 = (ProgressBar) findViewById(R.id.progressBars10);
        // These maxima equal the end values used in getAnimation, so a finished cycle shows a full
        // bar and rerloadBarre's max × ratio is on the same scale as the animator.
        barre1.setMax(1000);
        barre2.setMax(1000);
        barre3.setMax(1000);
        barre4.setMax(1000);
        barre5.setMax(1000);
        barre6.setMax(1000);
        barre7.setMax(2000);
        barre8.setMax(3000);
        barre9.setMax(5000);
        barre10.setMax(10000);

        gain1 = (TextView) findViewById(R.id.text21);
        gain2 = (TextView) findViewById(R.id.text22);
        gain3 = (TextView) findViewById(R.id.text23);
        gain4 = (TextView) findViewById(R.id.text24);
        gain5 = (TextView) findViewById(R.id.text25);
        gain6 = (TextView) findViewById(R.id.text26);
        gain7 = (TextView) findViewById(R.id.text27);
        gain8 = (TextView) findViewById(R.id.text28);
        gain9 = (TextView) findViewById(R.id.text29);
        gain10 = (TextView) findViewById(R.id.text210);

        bouton1 = (ImageView) findViewById(R.id.b1);
        bouton2 = (ImageView) findViewById(R.id.b2);
        bouton3 = (ImageView) findViewById(R.id.b3);
        bouton4 = (ImageView) findViewById(R.id.b4);
        bouton5 = (ImageView) findViewById(R.id.b5);
        bouton6 = (ImageView) findViewById(R.id.b6);
        bouton7 = (ImageView) findViewById(R.id.b7);
        bouton8 = (ImageView) findViewById(R.id.b8);
        bouton9 = (ImageView) findViewById(R.id.b9);
        bouton10 = (ImageView) findViewById(R.id.b10);

        // The cout fields take the gainN ids, and the gain fields above take the text2N ids. This
        // pairing decides which label shows price and which shows income.
        cout1 = (TextView) findViewById(R.id.gain1);
        cout2 = (TextView) findViewById(R.id.gain2);
        cout3 = (TextView) findViewById(R.id.gain3);
        cout4 = (TextView) findViewById(R.id.gain4);
        cout5 = (TextView) findViewById(R.id.gain5);
        cout6 = (TextView) findViewById(R.id.gain6);
        cout7 = (TextView) findViewById(R.id.gain7);
        cout8 = (TextView) findViewById(R.id.gain8);
        cout9 = (TextView) findViewById(R.id.gain9);
        cout10 = (TextView) findViewById(R.id.gain10);

        cout1.setTypeface(font.fontTirre2);
        cout2.setTypeface(font.fontTirre2);
        cout3.setTypeface(font.fontTirre2);
        cout4.setTypeface(font.fontTirre2);
        cout5.setTypeface(font.fontTirre2);
        cout6.setTypeface(font.fontTirre2);
        cout7.setTypeface(font.fontTirre2);
        cout8.setTypeface(font.fontTirre2);
        cout9.setTypeface(font.fontTirre2);
        cout10.setTypeface(font.fontTirre2);


        multi1 = (TextView) findViewById(R.id.multi1);
        multi2 = (TextView) findViewById(R.id.multi2);
        multi3 = (TextView) findViewById(R.id.multi3);
        multi4 = (TextView) findViewById(R.id.multi4);
        multi5 = (TextView) findViewById(R.id.multi5);
        multi6 = (TextView) findViewById(R.id.multi6);
        multi7 = (TextView) findViewById(R.id.multi7);
        multi8 = (TextView) findViewById(R.id.multi8);
        multi9 = (TextView) findViewById(R.id.multi9);
        multi10 = (TextView) findViewById(R.id.multi10);
        // All ten labels share one listener because the purchase amount is global; tapping any row
        // changes every row.
        multi1.setOnClickListener(listener);
        multi2.setOnClickListener(listener);
        multi3.setOnClickListener(listener);
        multi4.setOnClickListener(listener);
        multi5.setOnClickListener(listener);
        multi6.setOnClickListener(listener);
        multi7.setOnClickListener(listener);
        multi8.setOnClickListener(listener);
        multi9.setOnClickListener(listener);
        multi10.setOnClickListener(listener);


        multi1.setTypeface(font.fontTirre2);
        multi2.setTypeface(font.fontTirre2);
        multi3.setTypeface(font.fontTirre2);
        multi4.setTypeface(font.fontTirre2);
        multi5.setTypeface(font.fontTirre2);
        multi6.setTypeface(font.fontTirre2);
        multi7.setTypeface(font.fontTirre2);
        multi8.setTypeface(font.fontTirre2);
        multi9.setTypeface(font.fontTirre2);
        multi10.setTypeface(font.fontTirre2);


    }

    /**
     * Writes the same amount to every row's label. Example: nb 10 shows ×10 on all ten.
     */
    public void setNbAchatUi(int nb) {
        multi1.setText("×" + Integer.toString(nb));
        multi2.setText("×" + Integer.toString(nb));
        multi3.setText("×" + Integer.toString(nb));
        multi4.setText("×" + Integer.toString(nb));
        multi5.setText("×" + Integer.toString(nb));
        multi6.setText("×" + Integer.toString(nb));
        multi7.setText("×" + Integer.toString(nb));
        multi8.setText("×" + Integer.toString(nb));
        multi9.setText("×" + Integer.toString(nb));
        multi10.setText("×" + Integer.toString(nb));
    }


    private void initTextView() {
        score = (TextView) findViewById(R.id.score);
    }

    /**
     * Attaches tap handlers for each row: tapping a bar starts a manual cycle, and tapping a
     * button tries a purchase. Row 1's bar reacts only while its manager is locked. Row 2's bar
     * repeats start1's own idle and level checks. Rows 3 to 10 rely on the guards inside the start
     * methods. The gain labels are filled first.
     */
    private void initListeners() {
        reloadGain();
        barre1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!game.getManager(0).isUnlock()) {
                    start0();
                }
            }
        });
        bouton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A purchase changes the level, milestone bar, score and next price, so all four
                // displays are refreshed. A refused purchase shakes the price label instead.
                if (game.canBuy(0)) {
                    reloadProgressBare();
                    reloadNomber();
                    reloadScore();
                    reloadCout();
                } else {
                    cout1.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake4));
                }
            }
        });
        barre2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barre2.getProgress() == 0) {
                    if (game.getBussiness().get(1).getNiveau() != 0)
                        start1();
                }

            }
        });
        bouton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (game.canBuy(1)) {
                    reloadProgressBare();
                    reloadNomber();
                    reloadScore();
                    reloadCout();
                } else {
                    cout2.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake4));
                }
            }
        });
        barre3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start2();
            }
        });
        bouton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (game.canBuy(2)) {
                    reloadProgressBare();
                    reloadNomber();
                    reloadScore();
                    reloadCout();
                } else {
                    cout3.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake4));
                }
            }
        });
        barre4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start3();
            }
        });
        bouton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (game.canBuy(3)) {
                    reloadProgressBare();
                    reloadNomber();
                    reloadScore();
                    reloadCout();
                } else {
                    cout4.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake4));
                }
            }
        });
        barre5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start4();
            }
        });
        bouton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (game.canBuy(4)) {
                    reloadProgressBare();
                    reloadNomber();
                    reloadScore();
                    reloadCout();
                } else {
                    cout5.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake4));
                }
            }
        });
        barre6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start5();
            }
        });
        bouton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (game.canBuy(5)) {
                    reloadProgressBare();
                    reloadNomber();
                    reloadScore();
                    reloadCout();
                } else {
                    cout6.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake4));
                }
            }
        });
        barre7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start6();
            }
        });
        bouton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (game.canBuy(6)) {
                    reloadProgressBare();
                    reloadNomber();
                    reloadScore();
                    reloadCout();
                } else {
                    cout7.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake4));
                }
            }
        });
        barre8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start7();
            }
        });
        bouton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (game.canBuy(7)) {
                    reloadProgressBare();
                    reloadNomber();
                    reloadScore();
                    reloadCout();
                } else {
                    cout8.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake4));
                }
            }
        });
        barre9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start8();
            }
        });
        bouton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (game.canBuy(8)) {
                    reloadProgressBare();
                    reloadNomber();
                    reloadScore();
                    reloadCout();
                } else {
                    cout9.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake4));

                }
            }
        });
        barre10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start9();
            }
        });
        bouton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (game.canBuy(9)) {
                    reloadProgressBare();
                    reloadNomber();
                    reloadScore();
                    reloadCout();
                } else {
                    cout10.startAnimation(
                            AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake4));
                }
            }
        });
    }

    /**
     * Re-reads every row's income from game.getGain. It is called after anything that changes
     * income: purchases through reloadNomber, and doubled gain switching on or off.
     */
    public void reloadGain() {
        gain1.setText(Formatter.format2(game.getGain(0)));
        gain2.setText(Formatter.format2(game.getGain(1)));
        gain3.setText(Formatter.format2(game.getGain(2)));
        gain4.setText(Formatter.format2(game.getGain(3)));
        gain5.setText(Formatter.format2(game.getGain(4)));
        gain6.setText(Formatter.format2(game.getGain(5)));
        gain7.setText(Formatter.format2(game.getGain(6)));
        gain8.setText(Formatter.format2(game.getGain(7)));
        gain9.setText(Formatter.format2(game.getGain(8)));
        gain10.setText(Formatter.format2(game.getGain(9)));
    }

    /**
     * Each label shows the price of game.nb levels. Example: with nb 100, row 3 shows
     * game.getPrix(2, 100).
     */
    private void reloadCout() {
        cout1.setText(Formatter.format2(game.getPrix(0, game.nb)));
        cout2.setText(Formatter.format2(game.getPrix(1, game.nb)));
        cout3.setText(Formatter.format2(game.getPrix(2, game.nb)));
        cout4.setText(Formatter.format2(game.getPrix(3, game.nb)));
        cout5.setText(Formatter.format2(game.getPrix(4, game.nb)));
        cout6.setText(Formatter.format2(game.getPrix(5, game.nb)));
        cout7.setText(Formatter.format2(game.getPrix(6, game.nb)));
        cout8.setText(Formatter.format2(game.getPrix(7, game.nb)));
        cout9.setText(Formatter.format2(game.getPrix(8, game.nb)));
        cout10.setText(Formatter.format2(game.getPrix(9, game.nb)));
    }

    private void reloadScore() {
        score.setText(Formatter.format2(game.getScore()));
    }

    /**
     * Refreshes the gains first, because a new level changes a row's income as well as its level
     * count.
     */
    private void reloadNomber() {
        reloadGain();
        text1.setText(Integer.toString(game.getBussiness().get(0).getNiveau()));
        text2.setText(Integer.toString(game.getBussiness().get(1).getNiveau()));
        text3.setText(Integer.toString(game.getBussiness().get(2).getNiveau()));
        text4.setText(Integer.toString(game.getBussiness().get(3).getNiveau()));
        text5.setText(Integer.toString(game.getBussiness().get(4).getNiveau()));
        text6.setText(Integer.toString(game.getBussiness().get(5).getNiveau()));
        text7.setText(Integer.toString(game.getBussiness().get(6).getNiveau()));
        text8.setText(Integer.toString(game.getBussiness().get(7).getNiveau()));
        text9.setText(Integer.toString(game.getBussiness().get(8).getNiveau()));
        text10.setText(Integer.toString(game.getBussiness().get(9).getNiveau()));
    }

    /**
     * Copies each business's milestone point into its element bar: x becomes the progress and y
     * the maximum.
     */
    private void reloadProgressBare() {
        Point p = game.getBussiness().get(0).getBarre();
        element1.setProgress(p.x);
        element1.setMax(p.y);

        p = game.getBussiness().get(1).getBarre();
        element2.setProgress(p.x);
        element2.setMax(p.y);
        p = game.getBussiness().get(2).getBarre();
        element3.setProgress(p.x);
        element3.setMax(p.y);

        p = game.getBussiness().get(3).getBarre();
        element4.setProgress(p.x);
        element4.setMax(p.y);
        p = game.getBussiness().get(4).getBarre();
        element5.setProgress(p.x);
        element5.setMax(p.y);

        p = game.getBussiness().get(5).getBarre();
        element6.setProgress(p.x);
        element6.setMax(p.y);
        p = game.getBussiness().get(6).getBarre();
        element7.setProgress(p.x);
        element7.setMax(p.y);

        p = game.getBussiness().get(7).getBarre();
        element8.setProgress(p.x);
        element8.setMax(p.y);
        p = game.getBussiness().get(8).getBarre();
        element9.setProgress(p.x);
        element9.setMax(p.y);
        p = game.getBussiness().get(9).getBarre();
        element10.setProgress(p.x);
        element10.setMax(p.y);
    }

    /**
     * Builds an unstarted animator that moves a row's cycle bar from 0 to its maximum over that
     * Business's time. The linear interpolator keeps progress proportional to elapsed time.
     * Example: index 6 with a time of 4000 ms runs barre7 from 0 to 2000 and reads 500 after 1000
     * ms. Indexes 0 to 8 pick their own row; any other value falls through to row 10.
     */
    private ObjectAnimator getAnimation(int index) {
        ObjectAnimator newAnimation;
        if (index == 0) {
            newAnimation = ObjectAnimator.ofInt(barre1, "progress", 0, 1000);
        } else if (index == 1) {
            newAnimation = ObjectAnimator.ofInt(barre2, "progress", 0, 1000);
        } else if (index == 2) {
            newAnimation = ObjectAnimator.ofInt(barre3, "progress", 0, 1000);
        } else if (index == 3) {
            newAnimation = ObjectAnimator.ofInt(barre4, "progress", 0, 1000);
        } else if (index == 4) {
            newAnimation = ObjectAnimator.ofInt(barre5, "progress", 0, 1000);
        } else if (index == 5) {
            newAnimation = ObjectAnimator.ofInt(barre6, "progress", 0, 1000);
        } else if (index == 6) {
            newAnimation = ObjectAnimator.ofInt(barre7, "progress", 0, 2000);
        } else if (index == 7) {
            newAnimation = ObjectAnimator.ofInt(barre8, "progress", 0, 3000);
        } else if (index == 8) {
            newAnimation = ObjectAnimator.ofInt(barre9, "progress", 0, 5000);
        } else {
            newAnimation = ObjectAnimator.ofInt(barre10, "progress", 0, 10000);
        }
        // The time is cast to long for setDuration, so the animator's length tracks whatever the
        // Business reports when the animator is built.
        newAnimation.setDuration((long) game.getBussiness().get(index).getTemps());
        newAnimation.setInterpolator(new LinearInterpolator());
        return newAnimation;

    }

    /**
     * Binds barre1 alone; initLayouts, which runs right after it, binds all ten cycle bars.
     */
    private void initBarre() {
        barre1 = (ProgressBar) findViewById(R.id.progressBars);
    }

    /**
     * On a failed sign-in, refreshes a Social fragment held in frag3, but only while it is
     * attached, so check runs against a fragment that is on screen.
     */
    @Override
    public void onSignInFailed() {

        if (frag3 != null) {
            if (frag3 instanceof Social) {
                if (frag3.isAdded()) {
                    Social social = (Social) frag3;
                    social.check();
                }
            }
        }

    }

    /**
     * On a successful sign-in, refreshes the Social fragment the same way and then sends the
     * current score to the leaderboard.
     */
    @Override
    public void onSignInSucceeded() {
        if (frag3 != null) {
            if (frag3 instanceof Social) {
                if (frag3.isAdded()) {
                    Social social = (Social) frag3;
                    social.check();
                }
            }
        }
        // The score is submitted only at sign-in. longValue keeps only the low-order 64 bits of
        // the BigInteger.
        Games.Leaderboards.submitScore(getApiClient(), "YOUR_LEADERBOARD_ID", game.getScore().longValue());
    }

    /**
     * Writes the score and the three counters. Any counter that is a multiple of 100, including 0,
     * gets a shake2. Example: bugs at 300 shakes its label, while 301 does not.
     */
    public void actScore(BigInteger scoreValue, long bugs, long quest, long design) {
        score.setText(Formatter.format2(scoreValue));
        bug.setText(Long.toString(bugs));
        sec.setText(Long.toString(quest));
        this.design.setText(Long.toString(design));
        if (bugs % 100 == 0) {
            bug.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake2));
        }
        if (quest % 100 == 0) {
            sec.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake2));
        }
        if (design % 100 == 0) {
            this.design.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake2));
        }

    }

    /**
     * Opens the Menu3 fragment in the main slot, replacing any open menu.
     */
    public void showFragmentManager() {
        affiche(new Menu3());
    }

    public ArrayList<Manager> getManager() {
        return game.getManager();
    }

    /**
     * Opens the Menu4 fragment in the main slot, replacing any open menu.
     */
    public void showFragmentUpgrades() {
        affiche(new Menu4());
    }

    public ArrayList<Upgrade> getUpgrades() {
        return game.getUpgrade();
    }

    /**
     * Sets game.doubleD for 600000 ms (ten minutes) and re-reads the gain labels at once. A second
     * call before the time is up cancels the old countdown and starts a new full ten minutes. A
     * popup announces both the start and the end. loadTimerRecompense keeps the reward button
     * hidden while the flag is set.
     */
    public void doubledGain() {
        if (timerGainDouble != null) {
            timerGainDouble.cancel();
            timerGainDouble = null;
        }
        game.doubleD = true;
        reloadGain();
        affichePopup(getString(R.string.gain_bouled), R.drawable.pub);
        timerGainDouble = new CountDownTimer(600000, 600000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                affichePopup(getString(R.string.gain_bouled2), R.drawable.pub);
                // The flag is cleared and the labels refreshed inside runOnUiThread, so the
                // TextViews are written on the UI thread.
                runOnUiThread(new Runnable() {
                                  public void run() {
                                      game.doubleD = false;
                                      reloadGain();
                                  }
                              }
                );
            }
        }.start();
    }


    /**
     * Shows one popup at a time. A popup already on screen is hidden and its countdown cancelled,
     * then a new Popup with the given image and text is added over main2 with a back-stack entry,
     * and hide2 closes it after 4000 ms.
     */
    public void affichePopup(String msg, int image) {
        if (frag2 != null) {
            hide2();
        }
        if (timerPopup != null) {
            timerPopup.cancel();
            timerPopup = null;
        }

        frag2 = Popup.newInstance(image, msg);
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        transaction.add(R.id.main2, frag2).addToBackStack("frag");
        transaction.commit();


        // The countdown is created inside runOnUiThread, so its callbacks run on the UI thread,
        // where hide2 can change fragments.
        runOnUiThread(new Runnable() {
                          public void run() {
                              timerPopup = new CountDownTimer(4000, 4000) {
                                  public void onTick(long millisUntilFinished) {
                                  }

                                  public void onFinish() {
                                      hide2();
                                  }
                              }.start();
                          }
                      }
        );


    }

    /**
     * Removes the popup and pops the back-stack entry that affichePopup added. Calling it with an
     * empty slot does nothing, so a Back press that already closed the popup leaves nothing for
     * the timer to do.
     */
    public void hide2() {
        if (frag2 != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.remove(frag2).disallowAddToBackStack();
            transaction.commit();
            getFragmentManager().popBackStack();
            frag2 = null;
        }
    }

    public ArrayList<Manager> getManagerNotBuy() {
        return game.getManagerBuy();
    }

    public Game getGame() {
        return game;
    }

    public void showFragmentBoutique() {
        affiche(new Boutique());
    }

    /**
     * Checks lock1 to lock4 in that order and shows the picture for the first flag that is true;
     * with none true, the vide image is used. Example: lock1 false and lock2 true shows reunion
     * even when lock3 is also true.
     */
    public void unlockRoom(){
        if(game.lock1){
            background.setImageResource(R.drawable.inside);

        }else if(game.lock2){
            background.setImageResource(R.drawable.reunion);
        }else if(game.lock3){
            background.setImageResource(R.drawable.salon);

        }else if(game.lock4){
            background.setImageResource(R.drawable.chambre);

        }else{
            background.setImageResource(R.drawable.vide);
        }

    }

    /**
     * Chartboost gets Back first and consumes it when it handles the press. Otherwise, an open
     * fragment entry is popped. Only when the back stack is empty does Back leave the activity.
     */
    @Override
    public void onBackPressed() {

        if(!Chartboost.onBackPressed()) {
            if (this.getFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                this.getFragmentManager().popBackStack();
            }
        }
    }


    /**
     * Posts to the UI thread, because the autosave calls this from the Timer's background thread.
     */
    public void showMessage(final String msg) {

        runOnUiThread(new Runnable() {
            public void run() {
                Crouton.showText(MainActivity.this, msg, Style.CONFIRM);
            }
        });

    }
    /**
     * Shows the alert directly, so callers must already be on the UI thread, as the reward dialog
     * is.
     */
    public void showMessage2(final String msg) {

        Crouton.showText(MainActivity.this, msg, Style.ALERT);

    }

    /**
     * Pauses the music and saves whenever the screen stops, so progress made between three-minute
     * autosaves is kept.
     */
    @Override
    public void onStop() {
        if (play != null)
            play.pause();
        game.save();
        super.onStop();
        Chartboost.onStop(this);
    }


    /**
     * Cancelling the timer stops the autosave loop, so no save runs after the activity is gone.
     * The music player is released last.
     */
    public void onDestroy() {
        gmsAds.onDestroy();
        timer.cancel();
        super.onDestroy();
        Chartboost.onDestroy(this);
        if (play != null)
            play.end();
    }

    /**
     * Pauses the music along with the screen.
     */
    public void onPause() {
        gmsAds.onPause();
        super.onPause();
        Chartboost.onPause(this);
        if (play != null)
            play.pause();
    }

    /**
     * Music resumes in both onStart and onResume, so play runs twice when the screen returns.
     */
    @Override
    public void onStart() {
        super.onStart();
        Chartboost.onStart(this);
        if (play != null)
            play.play();
    }

    /**
     * Resumes the music along with the screen.
     */
    @Override
    public void onResume() {
        gmsAds.onResume();
        super.onResume();
        Chartboost.onResume(this);
        if (play != null)
            play.play();

    }

    /**
     * Resyncs the whole screen with the current game state. It changes the room picture, stops the
     * gain-label shakes, stops and zeroes each cycle bar, and then repeats onCreate's setup
     * sequence so views, labels, animators, listeners and managed cycles are rebuilt from game.
     */
    public void prestige() {
        unlockRoom();
        // Shakes are cleared so the next start method can decide again, under the new cycle times,
        // whether each row is fast enough to shake.
        if (gain1.getAnimation() != null) {
            gain1.getAnimation().cancel();
            gain1.clearAnimation();
        }

        if (gain2.getAnimation() != null) {
            gain2.getAnimation().cancel();
            gain2.clearAnimation();
        }
        if (gain3.getAnimation() != null) {
            gain3.getAnimation().cancel();
            gain3.clearAnimation();
        }
        if (gain4.getAnimation() != null) {
            gain4.getAnimation().cancel();
            gain4.clearAnimation();
        }
        if (gain5.getAnimation() != null) {
            gain5.getAnimation().cancel();
            gain5.clearAnimation();
        }
        if (gain6.getAnimation() != null) {
            gain6.getAnimation().cancel();
            gain6.clearAnimation();
        }
        if (gain7.getAnimation() != null) {
            gain7.getAnimation().cancel();
            gain7.clearAnimation();
        }
        if (gain8.getAnimation() != null) {
            gain8.getAnimation().cancel();
            gain8.clearAnimation();
        }
        if (gain9.getAnimation() != null) {
            gain9.getAnimation().cancel();
            gain9.clearAnimation();
        }
        if (gain10.getAnimation() != null) {
            gain10.getAnimation().cancel();
            gain10.clearAnimation();
        }
        // end() jumps the animator to its final value and runs its end listener, if it has one.
        // That listener credits a cycle and, if the manager is unlocked, restarts the row through
        // start0, which replaces this field. The cancel() that follows then acts on whatever the
        // field holds at that point.
        if (animation != null) {
            animation.end();
            animation.cancel();
        }
        barre1.clearAnimation();
        // Zeroing each bar makes every row idle, so the start methods called from initManagers
        // below pass their idle check.
        barre1.setProgress(0);
        if (animation2 != null) {
            animation2.end();
            animation2.cancel();
        }
        barre2.clearAnimation();
        barre2.setProgress(0);
        if (animation3 != null) {
            animation3.end();
            animation3.cancel();
        }
        barre3.clearAnimation();
        barre3.setProgress(0);
        if (animation4 != null) {
            animation4.end();
            animation4.cancel();
        }
        barre4.clearAnimation();
        barre4.setProgress(0);
        if (animation5 != null) {
            animation5.end();
            animation5.cancel();
        }
        barre5.clearAnimation();
        barre5.setProgress(0);
        if (animation6 != null) {
            animation6.end();
            animation6.cancel();
        }
        barre6.clearAnimation();
        barre6.setProgress(0);
        if (animation7 != null) {
            animation7.end();
            animation7.cancel();
        }
        barre7.clearAnimation();
        barre7.setProgress(0);
        if (animation8 != null) {
            animation8.end();
            animation8.cancel();
        }
        barre8.clearAnimation();
        barre8.setProgress(0);
        if (animation9 != null) {
            animation9.end();
            animation9.cancel();
        }
        barre9.clearAnimation();
        barre9.setProgress(0);
        if (animation10 != null) {
            animation10.end();
            animation10.cancel();
        }
        barre10.clearAnimation();
        barre10.setProgress(0);
        // Same order as onCreate: views first, then labels and animators, then managed cycles and
        // listeners.
        initTextView();
        actScore(game.getScore(), game.getBugs(), game.getQuest(), game.getDesign());
        initBarre();
        initLayouts();
        reloadCout();
        initAnimations();
        initManagers(-1);
        initListeners();
        reloadNomber();
        reloadProgressBare();
        setNbAchatUi(game.nb);

    }

    /**
     * Restores each row's cycle from a saved fraction of its bar: progress becomes max × ratio,
     * and the row's animator is seeked to duration × ratio. Example: ratio 0.5 on row 7 (max 2000,
     * duration 4000 ms) gives progress 1000 and a play time of 2000 ms.
     */
    public void rerloadBarre(
            float ratio1, float ratio2,
            float ratio3, float ratio4,
            float ratio5, float ratio6,
            float ratio7, float ratio8,
            float ratio9, float ratio10) {
        barre1.setProgress((int) (barre1.getMax() * ratio1));
        barre2.setProgress((int) (barre2.getMax() * ratio2));
        barre3.setProgress((int) (barre3.getMax() * ratio3));
        barre4.setProgress((int) (barre4.getMax() * ratio4));
        barre5.setProgress((int) (barre5.getMax() * ratio5));
        barre6.setProgress((int) (barre6.getMax() * ratio6));
        barre7.setProgress((int) (barre7.getMax() * ratio7));
        barre8.setProgress((int) (barre8.getMax() * ratio8));
        barre9.setProgress((int) (barre9.getMax() * ratio9));
        barre10.setProgress((int) (barre10.getMax() * ratio10));

        // Fractions at or below 0.02 snap to 0, the idle value the start methods test. Example:
        // 0.015 on row 10 would give 150 of 10000, and it becomes 0 here.
        if (ratio1 <= 0.02f) {
            barre1.setProgress(0);
        }
        if (ratio2 <= 0.02f) {
            barre2.setProgress(0);
        }
        if (ratio3 <= 0.02f) {
            barre3.setProgress(0);
        }
        if (ratio4 <= 0.02f) {
            barre4.setProgress(0);
        }
        if (ratio5 <= 0.02f) {
            barre5.setProgress(0);
        }
        if (ratio6 <= 0.02f) {
            barre6.setProgress(0);
        }
        if (ratio7 <= 0.02f) {
            barre7.setProgress(0);
        }
        if (ratio8 <= 0.02f) {
            barre8.setProgress(0);
        }
        if (ratio9 <= 0.02f) {
            barre9.setProgress(0);
        }
        if (ratio10 <= 0.02f) {
            barre10.setProgress(0);
        }

        // animation is still null after onCreate unless start0 has already built it. When it is
        // null, all ten animators are built here from the current times.
        if (animation == null) {
            animation = getAnimation(0);
            animation2 = getAnimation(1);
            animation3 = getAnimation(2);
            animation4 = getAnimation(3);
            animation5 = getAnimation(4);
            animation6 = getAnimation(5);
            animation7 = getAnimation(6);
            animation8 = getAnimation(7);
            animation9 = getAnimation(8);
            animation10 = getAnimation(9);


        }

        // The int cast rounds the play time down. Example: a duration of 3000 ms and a ratio of
        // 0.333 seek to 999 ms.
        animation.setCurrentPlayTime((int) (animation.getDuration() * ratio1));
        animation2.setCurrentPlayTime((int) (animation2.getDuration() * ratio2));
        animation3.setCurrentPlayTime((int) (animation3.getDuration() * ratio3));
        animation4.setCurrentPlayTime((int) (animation4.getDuration() * ratio4));
        animation5.setCurrentPlayTime((int) (animation5.getDuration() * ratio5));
        animation6.setCurrentPlayTime((int) (animation6.getDuration() * ratio6));
        animation7.setCurrentPlayTime((int) (animation7.getDuration() * ratio7));
        animation8.setCurrentPlayTime((int) (animation8.getDuration() * ratio8));
        animation9.setCurrentPlayTime((int) (animation9.getDuration() * ratio9));
        animation10.setCurrentPlayTime((int) (animation10.getDuration() * ratio10));

        // Rows with a level above 0 are started here directly. This skips the start methods' idle
        // check, so a row restored mid-cycle carries on from its bar. An animator that has already
        // started is left alone. The listener matches start0's: credit the gain, reset the bar,
        // and chain if the manager is unlocked.
        if (game.getBussiness().get(0).getNiveau() > 0 && !animation.isStarted()) {
            animation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    game.incrementScore(game.getGain(0), 0);
                    barre1.setProgress(0);
                    if (game.getManager(0).isUnlock()) {
                        start0();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animation.start();
        }
        // Same restore step for row 2, chaining through start1.
        if (game.getBussiness().get(1).getNiveau() > 0 && !animation2.isStarted()) {
            animation2.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    game.incrementScore(game.getGain(1), 1);
                    barre2.setProgress(0);
                    if (game.getManager(1).isUnlock()) {
                        start1();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animation2.start();
        }
        // Same restore step for row 3, chaining through start2.
        if (game.getBussiness().get(2).getNiveau() > 0 && !animation3.isStarted()) {
            animation3.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    game.incrementScore(game.getGain(2), 2);
                    barre3.setProgress(0);
                    if (game.getManager(2).isUnlock()) {
                        start2();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animation3.start();
        }
        // Same restore step for row 4, chaining through start3.
        if (game.getBussiness().get(3).getNiveau() > 0 && !animation4.isStarted()) {
            animation4.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    game.incrementScore(game.getGain(3), 3);
                    barre4.setProgress(0);
                    if (game.getManager(3).isUnlock()) {
                        start3();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animation4.start();
        }
        // Same restore step for row 5, chaining through start4.
        if (game.getBussiness().get(4).getNiveau() > 0 && !animation5.isStarted()) {
            animation5.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    game.incrementScore(game.getGain(4), 4);
                    barre5.setProgress(0);
                    if (game.getManager(4).isUnlock()) {
                        start4();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animation5.start();
        }
        // Same restore step for row 6, chaining through start5.
        if (game.getBussiness().get(5).getNiveau() > 0 && !animation6.isStarted()) {
            animation6.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    game.incrementScore(game.getGain(5), 5);
                    barre6.setProgress(0);
                    if (game.getManager(5).isUnlock()) {
                        start5();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animation6.start();
        }
        // Same restore step for row 7, whose bar runs to 2000, chaining through start6.
        if (game.getBussiness().get(6).getNiveau() > 0 && !animation7.isStarted()) {
            animation7.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    game.incrementScore(game.getGain(6), 6);
                    barre7.setProgress(0);
                    if (game.getManager(6).isUnlock()) {
                        start6();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animation7.start();
        }
        // Same restore step for row 8, whose bar runs to 3000, chaining through start7.
        if (game.getBussiness().get(7).getNiveau() > 0 && !animation8.isStarted()) {
            animation8.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    game.incrementScore(game.getGain(7), 7);
                    barre8.setProgress(0);
                    if (game.getManager(7).isUnlock()) {
                        start7();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animation8.start();
        }
        // Same restore step for row 9, whose bar runs to 5000, chaining through start8.
        if (game.getBussiness().get(8).getNiveau() > 0 && !animation9.isStarted()) {
            animation9.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    game.incrementScore(game.getGain(8), 8);
                    barre9.setProgress(0);
                    if (game.getManager(8).isUnlock()) {
                        start8();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animation9.start();
        }
        // Same restore step for row 10, whose bar runs to 10000, chaining through start9.
        if (game.getBussiness().get(9).getNiveau() > 0 && !animation10.isStarted()) {
            animation10.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    game.incrementScore(game.getGain(9), 9);
                    barre10.setProgress(0);
                    if (game.getManager(9).isUnlock()) {
                        start9();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animation10.start();

        }

    }

    /**
     * Resumes the music player created in onCreate.
     */
    public void play() {
        play.play();
    }

    /**
     * Rebuilds row 7's animator so a new Business time applies, and keeps the bar at the same
     * fraction. Example: ratio 0.25 with a new duration of 4000 ms seeks to 1000 ms and puts the
     * bar at 750 of 3000. The old animator loses its listener before it is cancelled, so the cut
     * cycle credits nothing; start7 gives the new one the row's listener, which credits the cycle
     * once when it ends.
     */
    public void decreaseTime8(float ratio) {
        animation8.removeAllListeners();
        animation8.cancel();
        barre8.clearAnimation();
        barre8.setProgress(0);
        start7();

        barre8.setProgress((int) (barre8.getMax() * ratio));
        animation8.setCurrentPlayTime((int) (animation8.getDuration() * ratio));
        // start7 has already started the new animator, so this start is skipped.
        if (!animation8.isRunning() || !animation8.isStarted())
            animation8.start();
    }

    /**
     * Row 1 counterpart of decreaseTime8, using animation, barre1 (max 1000) and start0. Example:
     * ratio 0.5 with a new duration of 2000 ms puts the bar at 500 and seeks to 1000 ms.
     */
    public void decreaseTime1(float ratio) {
        animation.removeAllListeners();
        animation.cancel();
        barre1.clearAnimation();
        barre1.setProgress(0);
        start0();
        barre1.setProgress((int) (barre1.getMax() * ratio));
        animation.setCurrentPlayTime((int) (animation.getDuration() * ratio));
        if (!animation.isRunning() || !animation.isStarted())
            animation.start();
    }

    /**
     * Row 2 counterpart of decreaseTime8, using animation2, barre2 (max 1000) and start1. Example:
     * ratio 0.4 puts the bar at 400.
     */
    public void decreaseTime2(float ratio) {
        animation2.removeAllListeners();
        animation2.cancel();
        barre2.clearAnimation();
        barre2.setProgress(0);
        start1();
        barre2.setProgress((int) (barre2.getMax() * ratio));
        animation2.setCurrentPlayTime((int) (animation2.getDuration() * ratio));
        if (!animation2.isRunning() || !animation2.isStarted())
            animation2.start();
    }

    /**
     * Row 3 counterpart of decreaseTime8, using animation3, barre3 (max 1000) and start2. The
     * listener is removed before cancel, so the interrupted cycle credits nothing.
     */
    public void decreaseTime3(float ratio) {
        animation3.removeAllListeners();
        animation3.cancel();
        barre3.clearAnimation();
        barre3.setProgress(0);
        start2();
        barre3.setProgress((int) (barre3.getMax() * ratio));
        animation3.setCurrentPlayTime((int) (animation3.getDuration() * ratio));
        if (!animation3.isRunning() || !animation3.isStarted())
            animation3.start();
    }

    /**
     * Row 4 counterpart of decreaseTime8, using animation4, barre4 (max 1000) and start3. Zeroing
     * the bar first is what lets start3 pass its idle check.
     */
    public void decreaseTime4(float ratio) {
        animation4.removeAllListeners();
        animation4.cancel();
        barre4.clearAnimation();
        barre4.setProgress(0);
        start3();
        barre4.setProgress((int) (barre4.getMax() * ratio));
        animation4.setCurrentPlayTime((int) (animation4.getDuration() * ratio));
        if (!animation4.isRunning() || !animation4.isStarted())
            animation4.start();
    }

    /**
     * Row 5 counterpart of decreaseTime8, using animation5, barre5 (max 1000) and start4. Example:
     * ratio 0.1 puts the bar at 100.
     */
    public void decreaseTime5(float ratio) {
        animation5.removeAllListeners();
        animation5.cancel();
        barre5.clearAnimation();
        barre5.setProgress(0);
        start4();
        barre5.setProgress((int) (barre5.getMax() * ratio));
        animation5.setCurrentPlayTime((int) (animation5.getDuration() * ratio));
        if (!animation5.isRunning() || !animation5.isStarted())
            animation5.start();
    }

    /**
     * Row 6 counterpart of decreaseTime8, using animation6, barre6 (max 1000) and start5. Example:
     * ratio 0.75 puts the bar at 750.
     */
    public void decreaseTime6(float ratio) {
        animation6.removeAllListeners();
        animation6.cancel();
        barre6.clearAnimation();
        barre6.setProgress(0);
        start5();
        barre6.setProgress((int) (barre6.getMax() * ratio));
        animation6.setCurrentPlayTime((int) (animation6.getDuration() * ratio));
        if (!animation6.isRunning() || !animation6.isStarted())
            animation6.start();
    }

    /**
     * Row 7 counterpart of decreaseTime8, using animation7, barre7 (max 2000) and start6. Example:
     * ratio 0.5 puts the bar at 1000.
     */
    public void decreaseTime7(float ratio) {
        animation7.removeAllListeners();
        animation7.cancel();
        barre7.clearAnimation();
        barre7.setProgress(0);
        start6();
        barre7.setProgress((int) (barre7.getMax() * ratio));
        animation7.setCurrentPlayTime((int) (animation7.getDuration() * ratio));
        if (!animation7.isRunning() || !animation7.isStarted())
            animation7.start();
    }

    /**
     * Row 9 counterpart of decreaseTime8, using animation9, barre9 (max 5000) and start8. Example:
     * ratio 0.2 puts the bar at 1000.
     */
    public void decreaseTime9(float ratio) {
        animation9.removeAllListeners();
        animation9.cancel();
        barre9.clearAnimation();
        barre9.setProgress(0);
        start8();
        barre9.setProgress((int) (barre9.getMax() * ratio));
        animation9.setCurrentPlayTime((int) (animation9.getDuration() * ratio));
        if (!animation9.isRunning() || !animation9.isStarted())
            animation9.start();
    }

    /**
     * Row 10 counterpart of decreaseTime8, using animation10, barre10 (max 10000) and start9.
     * Example: ratio 0.25 with a new duration of 8000 ms puts the bar at 2500 and seeks to 2000
     * ms.
     */
    public void decreaseTime10(float ratio) {
        animation10.removeAllListeners();
        animation10.cancel();
        barre10.clearAnimation();
        barre10.setProgress(0);
        start9();
        barre10.setProgress((int) (barre10.getMax() * ratio));
        animation10.setCurrentPlayTime((int) (animation10.getDuration() * ratio));
        if (!animation10.isRunning() || !animation10.isStarted())
            animation10.start();
    }
}
