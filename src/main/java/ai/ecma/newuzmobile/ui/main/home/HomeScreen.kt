/*
 * Home fragment that sends each of six tiles to its own navigation action and shows the currently
 * selected operator. The operator comes from the activity-scoped MainActivityViewModel: each value
 * emitted on renderView updates the operator image, the description in the injected language and
 * the cabinet text. Both injected fields must be set before onViewCreate runs, because it reads
 * them straight away.
 */
package ai.ecma.newuzmobile.ui.main.home

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.base.BaseScreen
import ai.ecma.newuzmobile.ui.main.MainActivityViewModel
import ai.ecma.newuzmobile.viewmodles.ViewModelProvideFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import javax.inject.Inject
import uz.ecma.domain.models.enams.Language

class HomeScreen : BaseScreen(R.layout.fragment_home) {
    @Inject
    lateinit var providerFactory: ViewModelProvideFactory

    @Inject
    lateinit var language: Language

    lateinit var mainViewModel: MainActivityViewModel
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Passing requireActivity() scopes the view model to the host activity, so this screen
        // gets the same instance as the activity and any other fragment there, and sees operators
        // they post.
        mainViewModel = ViewModelProvider(requireActivity(), providerFactory).get(
            MainActivityViewModel::class.java
        )

        // Each tile calls one action from the home destination; if that action is missing from the
        // current destination's graph, navigate throws IllegalArgumentException.
        requireView().findViewById<ConstraintLayout>(R.id.internet_view).setOnClickListener {
            findNavController().navigate(R.id.action_navigation_home_to_internetScreen)
        }
        requireView().findViewById<ConstraintLayout>(R.id.ussd_view).setOnClickListener {
            findNavController().navigate(R.id.action_navigation_home_to_ussdCodesScreen)
        }
        requireView().findViewById<ConstraintLayout>(R.id.tariff_view).setOnClickListener {
            findNavController().navigate(R.id.action_navigation_home_to_tariffCategoryScreen)
        }
        requireView().findViewById<ConstraintLayout>(R.id.xizmatlar_view).setOnClickListener {
            findNavController().navigate(R.id.action_navigation_home_to_serviceCategoryScreen)
        }
        requireView().findViewById<ConstraintLayout>(R.id.sms_view).setOnClickListener {
            findNavController().navigate(R.id.action_navigation_home_to_smsPackagesScreen)
        }
        requireView().findViewById<ConstraintLayout>(R.id.daqiqa_view).setOnClickListener {
            findNavController().navigate(R.id.action_navigation_home_to_daqiqaCategoryScreen)
        }
        // Using viewLifecycleOwner removes the observer when the view is destroyed. Because
        // LiveData replays its latest value, a recreated view shows the current operator at once.
        mainViewModel.renderView.observe(viewLifecycleOwner, Observer {
            // The uzmobile drawable shows while the image loads, and DiskCacheStrategy.ALL keeps
            // both the original and the resized image on disk for later loads.
            Glide.with(this)
                .load("http://operator-images.example/${it!!.imageWhite}")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(
                    ContextCompat.getDrawable(requireContext(), R.drawable.uzmobile)
                )
                .into(requireView().findViewById<AppCompatImageView>(R.id.operator_image))
            // The description is chosen by the injected Language, so the text follows whatever
            // language binding is provided.
            requireView().findViewById<AppCompatTextView>(R.id.description_operator).text =
                it.descriptionByLang(language)
            requireView().findViewById<AppCompatTextView>(R.id.site_operator).text =
                it.cabinet
        })
    }
}
