package com.zalravan.thapyaykhak;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	
		static {
			new SparseIntArray(0);
		}
		
		@Override
		public final List<DataBinderMapper> collectDependencies() {
			// The only dependency returned is the base adapters mapper.
			ArrayList mappers = new ArrayList(1);
			mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
			return mappers;
		}
	}
