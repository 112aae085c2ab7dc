/*
 * Adds nothing to the support FileProvider it extends; all behavior is inherited.
 */
package com.lanrolio.kexin.filter;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
