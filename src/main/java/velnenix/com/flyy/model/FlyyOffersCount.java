package velnenix.com.flyy.model;

import u8.a_2;
import u8.c_2;

/**
 * Read-only counts with no setters; each reads 0 until its field is filled.
 */
public class FlyyOffersCount {
    @c_2("live_offers_count")
    @a_2
    private int liveOffersCount;

    @c_2("participated_offers_count")
    @a_2
    private int participatedOffersCount;

    public int getLiveOffersCount() {
        return liveOffersCount;
    }

    public int getParticipatedOffersCount() {
        return participatedOffersCount;
    }

}
