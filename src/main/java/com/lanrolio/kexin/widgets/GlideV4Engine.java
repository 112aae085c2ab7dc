package com.lanrolio.kexin.widgets;

import com.lanrolio.kexin.common.GlideLoadEngine;

/**
 * Matisse 图片引擎（Glide 4），加载方式同 GlideLoadEngine。
 */
public class GlideV4Engine extends GlideLoadEngine {
}
