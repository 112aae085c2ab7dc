/*
 * Describes a tree node for an expandable list. getChildNode hands back the list given to the
 * constructor as this node's children, and the name and cover address are plain fields. A node
 * made with the no-argument constructor has a null child list, which the @Nullable contract
 * allows.
 */
package com.lanrolio.kexin.bean.mset;

import com.chad.library.adapter.f.entity.node.BaseExpandNode;
import com.chad.library.adapter.f.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NodeMsetBean extends BaseExpandNode {
    /**
     * Exposed through getChildNode; stays null when the no-argument constructor is used.
     */
    private List<BaseNode> childSp;
    private String goodsName;
    private String coverUrl;

    public NodeMsetBean(List<? extends BaseNode> childSp, String goodsName, String coverUrl) {
        // The unchecked cast keeps the caller's own list rather than a copy, so later changes to
        // that list show up as this node's children.
        this.childSp = (List<BaseNode>) childSp;
        this.goodsName = goodsName;
        this.coverUrl = coverUrl;
    }

    public NodeMsetBean() {

    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childSp;
    }
}
