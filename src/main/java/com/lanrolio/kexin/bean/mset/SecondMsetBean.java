/*
 * Leaf node of a BaseNode tree holding one sku's uid, name, number and small picture, all
 * settable.
 */
package com.lanrolio.kexin.bean.mset;

import com.chad.library.adapter.f.entity.node.BaseNode;
import java.util.List;
import org.jetbrains.annotations.Nullable;

/**
 * A sku row (leaf) of the goods tree on the stock and picture screen.
 */
public class SecondMsetBean extends BaseNode {
    /**
     * Boxed Long, so it is null until set.
     */
    private Long uid;
    private String goodsName;
    private String goodsNumber;
    private String minPic;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getMinPic() {
        return minPic;
    }

    public void setMinPic(String minPic) {
        this.minPic = minPic;
    }

    /**
     * Always returns null, as the Nullable annotation allows, so this node never has child nodes
     * and stays the bottom level of the tree.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
