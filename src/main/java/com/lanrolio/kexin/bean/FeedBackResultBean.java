package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * Reply of a feedback submission; the callers read only its envelope.
 */
public class FeedBackResultBean implements Serializable {
}
