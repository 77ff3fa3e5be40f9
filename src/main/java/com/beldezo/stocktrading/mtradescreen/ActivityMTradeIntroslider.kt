/*
 * Shows three fixed intro slides in a ViewPager2, with page changes going to IntroPageListener. A
 * tap on the last page's button moves on to ActivityMTradeStarted.
 */
package com.beldezo.stocktrading.mtradescreen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.adapter.SliderAdapter
import app.ads.init.IntroPageListener
import com.beldezo.stocktrading.R
import com.beldezo.stocktrading.mtradeDataInfo.MTradeSlider
import databinding.IntroSliderBinding

class ActivityMTradeIntroslider : AppCompatActivity() {
    lateinit var binding: IntroSliderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IntroSliderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each slide holds a drawable, a title and a line of text, and the list order is the
        // paging order.
        val slides = arrayListOf(
            MTradeSlider(R.drawable.slide_one, "Watch live prices", "Pick a stock and follow its chart as it moves"),
            MTradeSlider(R.drawable.slide_two, "Predict up or down", "Choose 15 sec, 30 sec or 1 min and make your call"),
            MTradeSlider(R.drawable.slide_three, "Grow your balance", "A correct call adds $0.50, a wrong one takes $0.50")
        )
        // SliderAdapter receives the list as built, one page per entry.
        binding.viewPager.adapter = SliderAdapter(this, slides)
        binding.viewPager.registerOnPageChangeCallback(IntroPageListener(this))
        binding.lastPageView.setOnClickListener {
            startActivity(Intent(this, ActivityMTradeStarted::class.java))
            // Finishing here means back from the start screen does not reopen the intro.
            finish()
        }
    }
}
