/*
 * Inflates the static about screen and returns its root; the fragment keeps only the binding and
 * has no behaviour of its own.
 */
package com.briravex.dca.dcanew.ui.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briravex.dca.databinding.FragmentAboutUsBinding

class FragmentAboutUs : Fragment() {
    private lateinit var binding: FragmentAboutUsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAboutUsBinding.inflate(inflater, container, false)
        return binding.root
    }
}
