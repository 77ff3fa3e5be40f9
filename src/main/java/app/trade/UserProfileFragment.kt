/*
 * Shows the user's profile from the MyPrefs shared preferences: the name, hidden when empty, plus
 * email, balance and counts of correct and incorrect predictions. The incorrect count is derived
 * as allPrediction minus correctPrediction. The withdraw, privacy policy, customer support, logout
 * and reset rows each get their own listener class that receives this fragment. databaseHelper and
 * sharedPreferences are public lateinit fields, set in onViewCreated.
 */
package app.trade

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import app.click.LogoutClickListener
import com.beldezo.stocktrading.R
import database.StockDbHelper

class UserProfileFragment : Fragment() {

    /**
     * balance and correctPrediction are filled from preferences in onViewCreated, not kept in sync
     * afterwards.
     */
    private var balance = 0f
    @JvmField var dialogInfo: AlertDialog? = null
    lateinit var databaseHelper: StockDbHelper
    private var correctPrediction = 0
    lateinit var sharedPreferences: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mtrade_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var txtName = view.findViewById<TextView>(R.id.txt_name)
        var txtEmail = view.findViewById<TextView>(R.id.txt_email)
        var txtBalnce = view.findViewById<TextView>(R.id.txt_balnce)
        var btnWithdraw=view.findViewById<LinearLayoutCompat>(R.id.btn_withdraw)
        var txtcorrectpre = view.findViewById<TextView>(R.id.txt_correctpre)
        var txtIncorrectpre = view.findViewById<TextView>(R.id.txt_incorrecrpre)
        var lnPrivacypoli = view.findViewById<LinearLayoutCompat>(R.id.ll_privacypoli)
        var lnCustsupport = view.findViewById<LinearLayoutCompat>(R.id.ll_custsupport)
        var lnLogout = view.findViewById<LinearLayoutCompat>(R.id.ll_logout)
        var lnReset = view.findViewById<LinearLayoutCompat>(R.id.ll_Reset)
        var txtOne = view.findViewById<TextView>(R.id.txt_one)
        var txtTwo = view.findViewById<TextView>(R.id.txt_two)
        databaseHelper = StockDbHelper(requireContext())
        sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        var name =
            sharedPreferences.getString("person_name", "")
        // getString returns the "" default when the key is absent, so a missing name hides the
        // view rather than showing blank text.
        if (name!!.isNotEmpty()) {
            txtName.text = sharedPreferences.getString("person_name", "")
            txtName.visibility = View.VISIBLE
        } else {
            txtName.visibility = View.GONE
        }
        // Both labels are decoded from Base64 literals with android.util.Base64 and read as UTF-8
        // text.
        txtOne.text = String(Base64.decode("QmFsYW5jZQ==".toByteArray(Charsets.UTF_8), Base64.DEFAULT), Charsets.UTF_8)
        txtTwo.text = String(Base64.decode("V2l0aGRyYXc=".toByteArray(Charsets.UTF_8), Base64.DEFAULT), Charsets.UTF_8)
        txtEmail.text = sharedPreferences.getString("person_mail", "")

            // A missing balance shows as "0.00$". The amount is formatted to two decimals in the
            // default locale, with the dollar sign after it.
            balance = sharedPreferences.getFloat("person_balance", 0.00f)
            val formattedBalance = String.format("%.2f", balance)
            txtBalnce.text = "$formattedBalance$"
            correctPrediction= sharedPreferences.getInt("correctPrediction", 0)
            var allPrediction = sharedPreferences.getInt("allPrediction", 0)
            // For example, allPrediction 10 and correctPrediction 4 show 6 incorrect. Both counts
            // default to 0 when absent.
            txtIncorrectpre.text = (allPrediction - correctPrediction).toString()
            txtcorrectpre.text = correctPrediction.toString()
            // Each listener gets this fragment, so it can reach the public fields and dialogInfo.
            btnWithdraw.setOnClickListener(WithdrawClickListener(this))
            lnPrivacypoli.setOnClickListener(PrivacyPolicyClickListener(this))
            lnCustsupport.setOnClickListener(CustomerSupportClickListener(this))
            lnLogout.setOnClickListener(LogoutClickListener(this, 1))
            lnReset.setOnClickListener(ResetHistoryClickListener(this))
    }
}
