package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * The car's route of a trip, as the order-GPS requests answer it.
 */
public class OrderGps implements Serializable {
}
