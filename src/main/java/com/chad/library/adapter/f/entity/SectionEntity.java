/*
 * Declares only the two queries; each row object answers both itself, with no defaults.
 */
package com.chad.library.adapter.f.entity;

/**
 * A row of a sectioned list: either a section header or an item under one. The item type tells
 * the adapter which layout the row takes.
 */
public interface SectionEntity {
    boolean isHeader();

    int getItemType();
}
