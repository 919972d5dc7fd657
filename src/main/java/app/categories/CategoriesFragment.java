/*
 * Inflates and binds the categories screen by hand, then shows categories through a presenter it
 * gets from the hosting activity's ViewModelProvider. onCreateView must set binding before
 * onViewCreated reads it. onViewCreated attaches this fragment to the presenter, builds the
 * adapter and starts loading against the view lifecycle. The presenter calls back into
 * showCategories with each list and into showLoading when a category is chosen. showLoading passes
 * the tag to the activity's NavDelegate, which onAttach stores.
 */
package app.categories;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zalravan.thapyaykhak.R;
import com.zalravan.thapyaykhak.viewpods.EmptyViewPod;

import adapters.CategoryAdapter;

import categorybinding.FragmentCategoriesBinding;

import contracts.CategoriesPresenter;
import contracts.CategoriesView;

import navigation.NavDelegate;

import emptyview.ViewEmptyBinding;

import java.util.List;

import category.OverviewCategory;

import ui.SnackbarHelper;

/**
 * Used to show list of all categories
 */

public final class CategoriesFragment extends Fragment implements CategoriesView {

    public NavDelegate delegate;
    public CategoryAdapter categoryAdapter;
    public CategoriesPresenter viewModel;
    public FragmentCategoriesBinding binding;
    public EmptyViewPod emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the root is cast to FrameLayout when the
        // binding is built.
        View view = inflater.inflate(R.layout.fragment_categories, null, false);
        // missingId always holds the ID of the lookup in progress, so the exception below names
        // the child that was not found.
        int missingId = R.id.rvCategories;
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvCategories);
        if (recyclerView != null) {
            missingId = R.id.vpCategoriesEmpty;
            View emptyRoot = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vpCategoriesEmpty);
            if (emptyRoot != null) {
                ViewEmptyBinding emptyBinding = ViewEmptyBinding.bind(emptyRoot);
                // The binding field is read by onViewCreated and by every view callback, so none
                // of them may run before this assignment.
                binding = new FragmentCategoriesBinding((FrameLayout) view, recyclerView, emptyBinding);
                return binding.root;
            }
        }
        // A required child view is missing from the layout
        String resourceName = view.getResources().getResourceName(missingId);
        // Fails at once, naming the resource, instead of returning a half-bound view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the activity, so the same presenter instance outlives this fragment's view;
        // attachView replaces any view attached earlier.
        viewModel = new ViewModelProvider(requireActivity()).get(CategoriesViewModel.class);
        viewModel.attachView(this);
        emptyView = binding.vpCategoriesEmpty.root;
        // emptyView may be null, so every use of it is guarded.
        if (null != emptyView) {
            emptyView.setEmptyState(R.drawable.undraw_select_option, R.string.lbl_no_category);
        }

        categoryAdapter = new CategoryAdapter(viewModel);
        binding.rvCategories.setAdapter(categoryAdapter);
        // The view lifecycle owner stops the observation when this view is destroyed, even if the
        // fragment itself stays.
        viewModel.loadCategories(getViewLifecycleOwner());
    }

    @Override
    public void showLoading(String tag) {
        SnackbarHelper.showSnackbar(binding.root, getString(R.string.lbl_please_wait), null, 6);
        if (null != delegate) {
            // delegate stays null until onAttach has run.
            delegate.onCategorySelected(tag);
        }
    }

    @Override
    public void showCategories(List<OverviewCategory> items) {
        // An empty list leaves the adapter's previous items in place and only shows the empty pod.
        if (!items.isEmpty()) {
            categoryAdapter.items = items;
            // Redraws the whole list, because the items are replaced as one list.
            categoryAdapter.notifyDataSetChanged();
            if (null != emptyView) {
                emptyView.hide();
            }
        } else {
            //Show empty states
            if (null != emptyView) {
                emptyView.show();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement NavDelegate.
        this.delegate = (NavDelegate) context;
    }
}
