package com.welveno.voyeurshield.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 基本ViewHolder
 *
 */
abstract class BaseViewHolder(view: View):
    RecyclerView.ViewHolder(view)
