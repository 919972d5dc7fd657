/*
 * Data-binding mapper for the app module that binds nothing itself and points the framework to the
 * library's base-adapters mapper through collectDependencies.
 */
package com.zalravan.thapyaykhak;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	
		static {
			new SparseIntArray(0);
		}
		
		@Override
		public final List<DataBinderMapper> collectDependencies() {
			// Builds a new one-element list on every call, holding a fresh instance of the
			// base-adapters mapper.
			ArrayList mappers = new ArrayList(1);
			mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
			return mappers;
		}

		// The app has no data-binding layouts, so it maps no layout, view or binding id itself.
		@Override
		public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
			return null;
		}

		@Override
		public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
			return null;
		}

		@Override
		public int getLayoutId(String tag) {
			// Every tag maps to 0, and convertBrIdToString below returns null for every id.
			return 0;
		}

		@Override
		public String convertBrIdToString(int localId) {
			return null;
		}
	}
