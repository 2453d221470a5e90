/*
 * Empty view model with only what BaseViewModel provides.
 */
package com.zensator.viewmodel

import com.zensator.todo.base.BaseViewModel

class TodayChallengeViewModel : BaseViewModel() {

}
