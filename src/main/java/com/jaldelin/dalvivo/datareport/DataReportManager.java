package com.jaldelin.dalvivo.datareport;

public class DataReportManager { }
