package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * The invitation shown after a trip.
 */
public class TripRewardShareEntity implements Serializable {
}
