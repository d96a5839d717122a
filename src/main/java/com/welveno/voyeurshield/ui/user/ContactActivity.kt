package com.welveno.voyeurshield.ui.user

import com.welveno.voyeurshield.databinding.ActivityContactBinding
import com.welveno.voyeurshield.extensions.onClick
import com.welveno.voyeurshield.ui.base.BaseActivity
import com.welveno.voyeurshield.utils.DrawableImageSaver

/**
 * Shows a contact screen with a back button that finishes it and a save button. Each click on the
 * save button creates a new DrawableImageSaver for this activity and calls saveImage on it.
 */
class ContactActivity : BaseActivity() {

    private lateinit var binding: ActivityContactBinding
    override fun initListeners() {

    }

    override fun initViews() {
        // The binding is assigned here, before setListener reads it.
        binding = ActivityContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnSave.onClick {
            DrawableImageSaver(this).saveImage()
        }
    }
}
