/*
 * Lets the user pick a language from an options sheet and then opens the matching safety video.
 * getLanguages builds the list of display names paired with video links. Picking an item stores
 * its string form in selectedLanguage and shows it in the field. Watch Now then looks up the entry
 * whose language equals that string to get the link. Playback prefers the YouTube app and
 * otherwise hands the link to any viewer.
 */
package com.cysazo.upi.psp.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.SelectLanguageBinding
import com.cysazo.upi.psp.model.LanguageModel
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.showItemOptionsSheet
import com.cysazo.upi.psp.utils.showMessageDialogDefault
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.visible

class UpiSafetyFragment : HiltUpiSafetyFragmentBase(LayoutIds.fragment_upi_safety), View.OnClickListener {

    lateinit var binding: SelectLanguageBinding
    /**
     * An empty value means no choice has been made yet, and Watch Now then shows a toast instead
     * of opening anything.
     */
    var selectedLanguage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SelectLanguageBinding.bind(view)
        setupViews()
    }

    fun setUpHook() {}

    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds.imgTopBack  ->
                findNavController().navigateUp()
            ResourceIds.btnWatchNow -> {
                if (selectedLanguage.isNotEmpty())
                    openYoutubeVideo()
                else requireContext().showToast(getString(StringIds.please_select_language))
            }
            ResourceIds.edtSelectLanguage -> {
                // If the fragment has no context, `context ?: return` leaves onClick at once, so
                // no sheet is shown.
                showItemOptionsSheet(
                    context ?: return,
                    getLanguages(),
                    getString(StringIds.select_language)
                ) {
                    // The stored value is the picked item's toString(). openYoutubeVideo compares
                    // it with each entry's language, so a link is found only when this string
                    // equals one of those display names.
                    selectedLanguage = it.toString()
                    binding.edtSelectLanguage.setText(selectedLanguage)
                }
            }
        }
    }

    /**
     * Builds a new list of eight entries on each call. Each entry pairs a video link, held as
     * videoId, with a display name read from string resources.
     */
    private fun getLanguages(): ArrayList<LanguageModel> {
        val languages = ArrayList<LanguageModel>()
        languages.add(
            LanguageModel(
                "https://youtu.be/eseJdoW6AwE", getString(StringIds.english)
            )
        )
        languages.add(
            LanguageModel(
                "https://youtu.be/i7DcdpKxPsA", getString(StringIds.hindi)
            )
        )
        languages.add(
            LanguageModel(
                "https://youtu.be/C-Cx-ccilko", getString(StringIds.marathi)
            )
        )
        languages.add(
            LanguageModel(
                "https://youtu.be/60MnyZ2i47Q", getString(StringIds.tamil)
            )
        )
        languages.add(
            LanguageModel(
                "https://youtu.be/-3yVJhMHv5U", getString(StringIds.telugu)
            )
        )
        languages.add(
            LanguageModel(
                "https://youtu.be/0szT4ZW1liM", getString(StringIds.kannada)
            )
        )
        languages.add(
            LanguageModel(
                "https://youtu.be/ibB8mOrdVDo", getString(StringIds.bengali)
            )
        )
        languages.add(
            LanguageModel(
                "https://youtu.be/yYMuhcbVx_4", getString(StringIds.gujarati)
            )
        )
        return languages
    }

    private fun openYoutubeVideo() {
        // Takes the first entry whose language equals selectedLanguage. If nothing matches, the
        // url becomes empty and the error dialog is shown instead of starting a video. For
        // example, a selection whose text differs from every display name ends there.
        val url = getLanguages().find { it.language == selectedLanguage }?.videoId ?: ""
        if(url.isEmpty()) {
            requireContext().showMessageDialogDefault(getString(StringIds.something_went_wrong))
        } else {
            val uri: Uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Limiting the intent to the YouTube app package makes resolveActivity return null
            // when that app is not installed, and that null is what selects the branch below.
            intent.setPackage("com.google.android.youtube")
            // Fall back to any viewer when the YouTube app is not installed
            if (intent.resolveActivity(requireContext().packageManager) == null) {
                // This second intent names no package, so the system may choose any handler for
                // the link.
                val intentWeb = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intentWeb)
            } else {
                startActivity(intent)
            }
        }
    }

    private fun setupViews() {
        setUpHook()
        binding.toolbar.imgTopBack.visible()
        binding.toolbar.txtTopTitleLeft.visible()
        binding.toolbar.txtTopTitleLeft.text = getString(StringIds.upi_safety)
        binding.toolbar.imgTopHelp.gone()
        getLanguages()
        setClickListeners()
    }

    /**
     * All three views share this fragment as listener, and onClick separates them by id.
     */
    private fun setClickListeners() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
        binding.btnWatchNow.setOnClickListener(this)
        binding.edtSelectLanguage.setOnClickListener(this)
    }
}
