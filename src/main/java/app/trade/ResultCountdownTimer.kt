/*
 * Counts down an open trade in one-second ticks, showing the time left as minutes and seconds in
 * the fragment's timer text, and settles the trade when time runs out. onFinish works entirely on
 * TradeFragment's shared state. It hides the pending trade's line and stores the trade back into
 * buyList at buyIndex. It then derives the open and close times, compares entryPrice with
 * simulatedValue to move the balance by 0.5, records the deal through stockDataLoader, saves the
 * balance and shows a result dialog. pendingTrade must be non-null and buyIndex must be a valid
 * index when the timer finishes.
 */
package app.trade

import android.graphics.Color
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.beldezo.stocktrading.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class ResultCountdownTimer(
    private val fragment: TradeFragment,
    durationMillis: Long
) : CountDownTimer(durationMillis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Seconds are the total seconds minus whole minutes. For example, 75 500 ms left gives
        // minutes 1 and seconds 75 − 60 = 15, shown as "01:15 sec".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        val formattedTime = String.format("%02d:%02d sec", minutes, seconds)
        fragment.timerText.text = formattedTime
    }

    override fun onFinish() {
        fragment.apply {
            // The !! throws if no trade is pending when the countdown ends.
            pendingTrade!!.showLine = false
            buyList[buyIndex] = pendingTrade!!

            upDisableLayout.visibility = View.GONE
            downDisableLayout.visibility = View.GONE
            // finishTime is taken before the view updates and is later formatted as the close
            // time.
            val finishTime = Calendar.getInstance().time
            secondView.visibility = View.GONE
            val currentTime = Calendar.getInstance().time
            // Open time is the selected duration back from now
            val openTime = Calendar.getInstance().apply {
                time = currentTime
                // selectedDuration 1, 2 and 3 map to 15, 30 and 60 seconds, and any other value
                // falls back to 15. For example, a finish at 10:00:30 with duration 2 gives an
                // open time of 10:00:00.
                when (selectedDuration) {
                    1 -> add(Calendar.SECOND, -15)
                    2 -> add(Calendar.SECOND, -30)
                    3 -> add(Calendar.SECOND, -60)
                    else -> add(Calendar.SECOND, -15)
                }
            }

            val timeFormat = SimpleDateFormat("HH:mm:ss")
            openTimeValue = timeFormat.format(openTime.time)

            Calendar.getInstance().apply {
                // The close time is the moment the countdown finished, formatted as HH:mm:ss into
                // closeTimeValue.
                timeInMillis = finishTime.time
                val updatedTime = time
                val updatedFormattedTime = SimpleDateFormat("HH:mm:ss").format(updatedTime)
                closeTimeValue = updatedFormattedTime.toString()
            }
            // Makes the three duration options clickable again once the trade has settled.
            oneMinText.isClickable = true
            fifSecText.isClickable = true
            thisSecText.isClickable = true
            // tradeType 1 wins when entryPrice is above simulatedValue, and type 2 wins when it is
            // below, compared as numbers. Equal values lose in both cases. Any other type changes
            // nothing and stores nothing.
            when (tradeType) {
                1 -> {
                    // toFloat throws NumberFormatException if either price string is not a number.
                    if (entryPrice.toFloat() > simulatedValue.toFloat()) {
                        // Each trade moves the balance by a fixed 0.5 either way. amountValue keeps
                        // the signed amount, for example "+0.50" or "-0.50".
                        personBalance += 0.5f
                        amountValue = "+${String.format(Locale.US, "%.2f", 0.5f)}"

                        // Only wins raise correctPrediction, and each win is saved at once. The
                        // review dialog opens only when the count becomes exactly 1.
                        correctPrediction++
                        saveCorrectPrediction()
                        if (correctPrediction == 1) {
                            showReviewDialog()
                        }
                    } else {
                        personBalance -= 0.5f
                        amountValue = "-${String.format(Locale.US, "%.2f", 0.5f)}"
                    }
                    // The deal is recorded for wins and losses alike, with the amount and times
                    // just set.
                    stockDataLoader.insertStock(
                        percentValue,
                        titleValue,
                        timeValue,
                        entryPrice,
                        entryValue,
                        amountValue,
                        openTimeValue,
                        simulatedValue,
                        stateValue,
                        iconRes,
                        closeTimeValue,
                        imageResId
                    )
                }

                2 -> {
                    if (entryPrice.toFloat() < simulatedValue.toFloat()) {
                        personBalance += 0.5f
                        amountValue = "+${String.format(Locale.US, "%.2f", 0.5f)}"
                        correctPrediction++
                        saveCorrectPrediction()
                        if (correctPrediction == 1) {
                            showReviewDialog()
                        }
                    } else {
                        personBalance -= 0.5f
                        amountValue = "-${String.format(Locale.US, "%.2f", 0.5f)}"
                    }
                    stockDataLoader.insertStock(
                        percentValue,
                        titleValue,
                        timeValue,
                        entryPrice,
                        entryValue,
                        amountValue,
                        openTimeValue,
                        simulatedValue,
                        stateValue,
                        iconRes,
                        closeTimeValue,
                        imageResId
                    )
                }
            }

            // The balance is written whatever tradeType was, so an unmatched type saves the
            // unchanged value. person_balance is the key that UserProfileFragment reads.
            editor.putFloat("person_balance", personBalance)

            // apply saves the change to disk asynchronously and does not report failure.
            editor.apply()


            val formattedBalance = String.format("%.2f", personBalance)
            balanceText.text = "$formattedBalance$"


            val notificationDialogBuilder = AlertDialog.Builder(requireContext())
            val inflater: LayoutInflater = LayoutInflater.from(requireContext())
            val dialogView: View =
                inflater.inflate(R.layout.dailog_mtrdaestockdetails, null)
            notificationDialogBuilder.setView(dialogView)

            val btnOk: TextView = dialogView.findViewById(R.id.btn_okk)
            val img_img: ImageView = dialogView.findViewById(R.id.img_img)
            val txt_newstock: TextView = dialogView.findViewById(R.id.txt_newstock)
            val img_cp: ImageView = dialogView.findViewById(R.id.img_cp)
            val txt_openprice: TextView = dialogView.findViewById(R.id.txt_openprice)
            val txt_closeprice: TextView = dialogView.findViewById(R.id.txt_closeprice)
            val txt_namt: TextView = dialogView.findViewById(R.id.txt_namt)
            val txt_opentime: TextView = dialogView.findViewById(R.id.txt_opentime)
            val txt_closetime: TextView = dialogView.findViewById(R.id.txt_closetime)
            val txtOne: TextView = dialogView.findViewById(R.id.txt_one)

            txt_newstock.text = titleValue
            txt_openprice.text = entryPrice
            txt_closeprice.text = simulatedValue
            txt_namt.text = amountValue
            txt_opentime.text = openTimeValue
            txt_closetime.text = closeTimeValue
            // txtOne shows the result of decodeBase64 on the UTF-8 bytes of a Base64 literal.
            val bytes = "RWFybmluZw==".toByteArray(Charsets.UTF_8)
            txtOne.text = decodeBase64(bytes)
            com.bumptech.glide.Glide.with(requireContext())
                .load(iconRes)
                .into(img_cp)
            com.bumptech.glide.Glide.with(requireContext())
                .load(imageResId)
                .into(img_img)

            val gainColor: Int = Color.parseColor("#21C78F")
            val lossColor: Int = Color.parseColor("#F35A4F")
            // amountValue carries its sign, so a negative value shows in red and zero or positive in
            // green.
            if (amountValue.toFloat() < 0f) {
                txt_namt.text = "${amountValue}$"
                txt_namt.setTextColor(lossColor)
            } else {
                txt_namt.text = "${amountValue}$"
                txt_namt.setTextColor(gainColor)
            }
            // The listener reads dialogNoInt when it is clicked, so it dismisses the dialog
            // created just below. Pressing OK reapplies the timer duration.
            btnOk.setOnClickListener {
                applyTimerDuration()
                dialogNoInt.dismiss()
            }
            dialogNoInt = notificationDialogBuilder.create()

            dialogNoInt.window?.setBackgroundDrawableResource(R.color.colorTransparent)
            dialogNoInt.show()
            // MediaPlayer.create returns null if the sound cannot be loaded. The safe calls then
            // skip both start and the completion listener.
            mediaPlayer = MediaPlayer.create(requireContext(), R.raw.button_sound)?.apply {
                start()
            }
            // Inside fragment.apply, this is the fragment, so PlayerCompletionListener receives
            // TradeFragment.
            mediaPlayer?.setOnCompletionListener(PlayerCompletionListener(this))
            // applyTimerDuration runs here as soon as the dialog appears, and again if OK is
            // pressed.
            applyTimerDuration()
        }
    }
}
