/*
 * Adapts a one-argument function into a LiveData Observer that passes each changed value to it.
 */
package com.alvevex.app.chooseLocation.onlyLocation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class OnlyLocationPickerActivityObserver(private val function: Function1<Any?, Unit>) :
    Observer<kotlin.Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }


    /**
     * Two wrappers are equal when both are function adapters with equal delegates, so separate
     * wrappers around one function match.
     */
    override fun equals(anything: Any?): Boolean {
        return anything is Observer<*> && anything is FunctionAdapter && getFunctionDelegate() == (anything as FunctionAdapter).getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Hashes the delegate so that hashCode stays consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }


}
