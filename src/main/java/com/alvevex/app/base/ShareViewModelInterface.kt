/*
 * Lets view models refresh results for a page; the default does nothing.
 */
package com.alvevex.app.base

interface ShareViewModelInterface {
    fun refreshResult(page : String){}
}
