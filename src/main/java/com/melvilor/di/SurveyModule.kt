/*
 * Hilt module installed in the singleton component that binds the MedalliaWrapper and
 * SurveyManager interfaces to their implementations, so every injection point shares one instance.
 */
package com.melvilor.di

import com.melvilor.survey.MedalliaWrapper
import com.melvilor.survey.MedalliaWrapperImpl
import com.melvilor.survey.SurveyManager
import com.melvilor.survey.SurveyManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface SurveyModule {

    @Singleton
    @Binds
    fun provideMedalliaWrapper(medalliaWrapper: MedalliaWrapperImpl): MedalliaWrapper

    @Singleton
    @Binds
    fun provideSurveyManager(surveyManager: SurveyManagerImpl): SurveyManager
}
