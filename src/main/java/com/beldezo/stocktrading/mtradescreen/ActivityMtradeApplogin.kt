/*
 * Shows the sign-in form, keeps the FirebaseAuth instance in firebaseAuth and hands the button's
 * taps to LoginClickListener with this activity.
 */
package com.beldezo.stocktrading.mtradescreen

import android.os.Bundle
import app.ads.init.LoadingActivity
import app.trade.LoginClickListener
import com.google.firebase.auth.FirebaseAuth
import databinding.LoginBinding

class ActivityMtradeApplogin : LoadingActivity() {
    lateinit var binding: LoginBinding
    lateinit var firebaseAuth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getInstance returns the default app's shared FirebaseAuth.
        firebaseAuth = FirebaseAuth.getInstance()
        binding.btnWelcome.setOnClickListener(LoginClickListener(this, 1))
    }
}
