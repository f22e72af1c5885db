/*
 * Reduces a list of vehicle data packages to one package by taking the list's last element, and
 * exposes this as an RxJava Function through a shared instance.
 */
package de.torvatec.connected.lib.smartaccess.repository;

import de.torvatec.connected.lib.smartaccess.model.VehicleDataPackage;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class VehicleDataPackageMerger<T, R>implements Function<List<VehicleDataPackage>, VehicleDataPackage>{
/**
 * For [p1, p2, p3] the result is p3. An empty list makes CollectionsKt.last throw
 * NoSuchElementException instead of returning null.
 */
@Override public VehicleDataPackage apply(List<VehicleDataPackage>vehicleDataPackages){return merge(vehicleDataPackages);}static{VehicleDataPackageMerger vehicleDataPackageMerger=new VehicleDataPackageMerger()
;instance=vehicleDataPackageMerger;}
/**
 * A null list is rejected; the result is the list's last package, as SmartAccessManager.fetchSlotState
 * also takes it.
 */
public final VehicleDataPackage merge(List<VehicleDataPackage>vehicleDataPackages){Intrinsics.checkParameterIsNotNull(vehicleDataPackages,"vehicleDataPackages");return CollectionsKt.last(vehicleDataPackages);}
public static final VehicleDataPackageMerger instance;}
