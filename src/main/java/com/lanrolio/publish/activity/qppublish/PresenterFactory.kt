/*
 * Supplies a QpPresenter through Function0, and each invoke builds a new instance.
 */
package com.lanrolio.publish.activity.qppublish

import com.lanrolio.publish.presenter.QpPresenter
import kotlin.jvm.functions.Function0

internal object PresenterFactory :
    Function0<QpPresenter> {
    override fun invoke(): QpPresenter {
        return QpPresenter()
    }

}
