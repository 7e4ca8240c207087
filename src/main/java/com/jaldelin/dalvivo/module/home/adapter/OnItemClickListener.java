package com.jaldelin.dalvivo.module.home.adapter;

public interface OnItemClickListener { }
