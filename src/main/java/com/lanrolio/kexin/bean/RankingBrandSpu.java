package com.lanrolio.kexin.bean;

import java.io.Serializable;

public class RankingBrandSpu implements Serializable {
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
