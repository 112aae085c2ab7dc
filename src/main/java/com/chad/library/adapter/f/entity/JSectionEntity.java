package com.chad.library.adapter.f.entity;

/**
 * Subclasses decide only isHeader(); the item type follows from it, so a section entity cannot
 * carry any other item type.
 */
public abstract class JSectionEntity implements SectionEntity {
    /**
     * Header items use -99, normal section items use -100.
     */
    @Override
    public int getItemType() {
        return isHeader() ? -99 : -100;
    }
}
