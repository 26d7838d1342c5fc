/*
 * Shows a password gate whose starting screen depends on the type argument: either a password form
 * or an access-denied message. Sign-in hides the keyboard and hands the typed password to
 * KbAuthenticationViewModel. The fragment then reacts to the Outcome states that the view model's
 * state emits. Pending shows a loader. Ready notifies a Listener found in onAttach. Failure either
 * reopens the form with an error or shows a generic error. bindData paints the background, icon,
 * button and input field from colours read from scopeModel.
 */
package com.synevik.library

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import io.noties.markwon.core.spans.CustomTypefaceSpan
import org.koin.androidx.viewmodel.ext.android.viewModel
import top.defaults.drawabletoolbox.DrawableBuilder

internal class HcKbAuthenticationFragment : BaseChatFragment() {

    companion object {
        /**
         * The type travels in the fragment arguments so it survives re-creation; initView reads it
         * back, where 0 shows the password form and 1 the access-denied message.
         */
        fun newInstance(
            type: Int
        ): HcKbAuthenticationFragment {
            val fragment = HcKbAuthenticationFragment()
            fragment.arguments = bundleOf(
                "type" to type
            )
            return fragment
        }
    }

    private var _binding: KbAuthenticationFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * since _binding is null there.
     */
    private val binding get() = _binding!!

    private val viewModel: KbAuthenticationViewModel by viewModel()
    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked second, so when both the host context and the parent
        // implement Listener, the parent wins.
        when {
            context is Listener -> listener = context
        }
        when {
            parentFragment is Listener -> listener = parentFragment as Listener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = KbAuthenticationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun initView() {
        // Falls back to 1 only when arguments is null; a bundle without the key yields 0 from
        // getInt. Any other type hides the form and shows no message.
        val type = arguments?.getInt("type") ?: 1
        binding.run {
            contentPasswordContainer.isVisible = type == 0
            if (type == 1) showAccessDenied()
            signIn.setOnClickListener { submitPassword() }
        }
    }

    override fun preInit() {
        super.preInit()
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // onStateChanged is not called after the binding is cleared.
        viewModel.state.observe(viewLifecycleOwner) { onStateChanged(it) }
    }

    override fun bindData() {
        binding.run {
            val screenBackgroundColor = scopeModel.getColor("chatArea.backgroundColor")
            contentPasswordContainer.setBackgroundColor(screenBackgroundColor)

            // The icon and text colours are derived from the screen background colour.
            val iconColor = scopeModel.getContrastingMainColor(screenBackgroundColor)
            val iconColorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
            val primaryTextColor = ColorUtils2.contrastTextColor(screenBackgroundColor)
            iconLock.colorFilter = iconColorFilter
            lockedDescription.setTextColor(primaryTextColor)

            val buttonBackgroundColor = scopeModel.getColor("chatArea.fabDownBackgroundColor")
            val buttonTextColor = ColorUtils2.contrastTextColor(buttonBackgroundColor)
            signIn.background = DrawableBuilder()
                .rectangle()
                .cornerRadius(requireContext().dpToPx(24))
                .solidColor(buttonBackgroundColor)
                .strokeColor(buttonTextColor)
                .build()
            signIn.setTextColor(buttonTextColor)

            val theme = scopeModel.theme
            val preChatTheme = theme.preChatTheme
            password.apply {
                setTextColor(preChatTheme.inputFieldTextColor)
                setBackgroundResource(preChatTheme.inputFieldBackgroundDrawableRes)
                setHintTextColor(preChatTheme.inputFieldTextHintColor)
            }

            placeholder.applyTheme(scopeModel)
        }
    }

    /**
     * Only the title is styled, with the semi-bold font and medium text size; the subtitle is
     * passed through unstyled and may be null.
     */
    private fun showErrorMessage(
        titleText: String,
        subtitleText: String? = null
    ) {
        val context = requireContext()
        // The non-null assertion throws if the font resource cannot be loaded.
        val typeface = ResourcesCompat.getFont(context, R.font.open_sans_semi_bold)!!
        val titleTextSize = resources.getDimensionPixelSize(R.dimen.hc_text_size_medium)
        binding.placeholder.showMessage(
            text = SpannedString(
                SpannableStringBuilder().apply {
                    val spans = arrayOf(
                        CustomTypefaceSpan.create(typeface),
                        AbsoluteSizeSpan(titleTextSize)
                    )
                    inSpans(*spans) { append(titleText) }
                }
            ),
            subtitleText = subtitleText,
            icon = R.drawable.ic_ch_rescricted
        )
    }

    private fun showAccessDenied() {
        val title = getString(R.string.hckb_error_access_denied)
        showErrorMessage(title)
    }

    private fun showIncorrectPasswordError() {
        val title = getString(R.string.hckb_error_incorrect_password_title)
        val subTitle = getString(R.string.hckb_error_access_denied)
        showErrorMessage(title, subTitle)
    }

    private fun submitPassword() {
        hideKeyboard(requireContext())
        // A null editable becomes an empty string, so authenticate always receives a value.
        val password = binding.password.text?.toString().orEmpty()
        viewModel.authenticate(password)
    }

    private fun onStateChanged(state: Outcome) {
        // Every non-Pending state first hides the placeholder, so a loader or earlier error does
        // not stay under the new result.
        if (state !is Outcome.Pending) binding.placeholder.hide()
        when (state) {
            Outcome.Pending -> {
                binding.placeholder.showLoading()
                // The form is hidden while loading and is shown again only after a rejected password.
                binding.contentPasswordContainer.isVisible = false
            }
            Outcome.Ready -> {
                // The listener is null after onDetach or when no host implements it, and Ready is
                // then ignored.
                listener?.onAuthenticated()
            }
            is Outcome.Failure -> {
                // A ConnectionException reopens the form with the incorrect-password message; any
                // other error shows the generic message and leaves the form's visibility
                // unchanged.
                when (state.error) {
                    is ConnectionException -> {
                        binding.contentPasswordContainer.isVisible = true
                        showIncorrectPasswordError()
                    }
                    else -> binding.placeholder.showError(R.string.hc_error_handler_unknown)
                }
            }
        }
    }

    interface Listener {
        fun onAuthenticated()
    }
}
