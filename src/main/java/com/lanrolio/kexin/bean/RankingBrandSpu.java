/*
 * Holds a ranking's id, name and position; it extends BaseObservable but has no setters and sends
 * no change notices.
 */
package com.lanrolio.kexin.bean;

import android.databinding.BaseObservable;
import java.io.Serializable;

public class RankingBrandSpu extends BaseObservable implements Serializable {
    private long rankingId;
    private String rankingName;
    private int ranking;

    public long getRankingId() {
        return rankingId;
    }

    public String getRankingName() {
        return rankingName;
    }

    public int getRanking() {
        return ranking;
    }
}
