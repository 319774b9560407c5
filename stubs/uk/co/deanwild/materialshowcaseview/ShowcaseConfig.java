package uk.co.deanwild.materialshowcaseview;

/**
 * Settings of the small showcase replacement (see MaterialShowcaseSequence): how long each item
 * waits before it shows.
 */
public class ShowcaseConfig {

    private long delay;

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }
}
