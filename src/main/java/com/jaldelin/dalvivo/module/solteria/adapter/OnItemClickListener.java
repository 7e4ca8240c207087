package com.jaldelin.dalvivo.module.solteria.adapter;

public interface OnItemClickListener { }
