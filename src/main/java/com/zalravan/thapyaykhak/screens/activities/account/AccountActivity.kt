/*
 * Account screen that inflates its binding lazily and wires sign in and sign up to ClickListener
 * with codes 0 and 1. It observes the user from PostRepository, and each emission rewrites the
 * profile fields. With a profile, the copy button gets an ActionClickListener. The sign up button
 * is relabelled and instead opens SignUpActivity with the profile's user id.
 */
package com.zalravan.thapyaykhak.screens.activities.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import app.account.click.ActionClickListener
import app.repository.PostRepository
import appbase.BaseActivity
import com.zalravan.thapyaykhak.R
import com.zalravan.thapyaykhak.screens.activities.signup.SignUpActivity
import databinding.ActivityAccountBinding
import listeners.ClickListener
import profile.ProfileEntity

/**
 * Account screen: shows the stored profile and copies its secret key; sign in and sign up (or
 * editing the stored profile) start here.
 */
class AccountActivity : BaseActivity() {

    /**
     * Lazy, so inflation happens on first use in onCreate, once the activity can serve as the
     * inflater's context.
     */
    val binding by lazy { ActivityAccountBinding.inflate(LayoutInflater.from(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.tbAccount)

        binding.btnAccountSignIn.setOnClickListener(ClickListener(this, 0))
        binding.btnAccountSignUp.setOnClickListener(ClickListener(this, 1))
        // Observed with the activity as lifecycle owner, so updates arrive only while it is
        // started and stop when it is destroyed.
        PostRepository.INSTANCE.observeUser().observe(this) { showProfile(it) }
    }

    fun showProfile(profile: ProfileEntity?) {
        // A null profile blanks the name, email and secret key fields and hides the copy button.
        binding.tvAccountName.text = profile?.name ?: ""
        binding.tvAccountEmail.text = profile?.email ?: ""
        binding.tvAccountSecretKey.text = profile?.secretKey ?: ""
        binding.btnAccountCopy.visibility = if (profile == null) View.GONE else View.VISIBLE
        if (profile != null) {
            binding.btnAccountCopy.setOnClickListener(ActionClickListener(0, this, profile))
            // With the extra, sign up edits the stored profile instead of creating one.
            binding.btnAccountSignUp.setText(R.string.lbl_edit_profile)
            binding.btnAccountSignUp.setOnClickListener {
                // A missing userId is sent as an empty string, so SignUpActivity always finds the
                // extra.
                startActivity(Intent(this, SignUpActivity::class.java).putExtra("sign_up_user_id", profile.userId ?: ""))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives with this id and behaves like back. The call still falls
        // through to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
