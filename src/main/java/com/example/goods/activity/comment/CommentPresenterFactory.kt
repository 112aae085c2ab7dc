/*
 * A singleton function object that returns a new CommentDynamicPresenter on every call.
 */
package com.example.goods.activity.comment

internal object CommentPresenterFactory : () -> CommentDynamicPresenter {
    override fun invoke(): CommentDynamicPresenter {
        return CommentDynamicPresenter()
    }
}
