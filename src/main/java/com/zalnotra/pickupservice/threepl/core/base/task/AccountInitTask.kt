/*
 * Loads the stored account, then the company data used for localisation; nothing is caught, so a
 * failure here also stops chained tasks.
 */
package com.zalnotra.pickupservice.threepl.core.base.task

import android.content.Context
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr

class AccountInitTask : BaseTask("init_account") {

    override fun onAction(context: Context) {
        AccountMgr.getInstance().loadAccount()
        I18NMgr.getInstance().loadCompany()
    }
}
