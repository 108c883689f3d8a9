/*
 * Supplies the report-problem data layer to the application-wide Hilt component: the log database,
 * its DAO, a repository built on that DAO, and the notify service. Dagger resolves the chain
 * database to DAO to repository itself, so the repository always works against the one database
 * instance that the first provider returns.
 */
package com.zalnotra.lmsandroid.reportproblem.di

import android.content.Context
import com.zalnotra.lmsandroid.reportproblem.api.ReportProblemNotifyService
import com.zalnotra.lmsandroid.reportproblem.database.LogDao
import com.zalnotra.lmsandroid.reportproblem.database.LogDatabase
import com.zalnotra.lmsandroid.reportproblem.repository.LogRepository
import com.zalnotra.lmsandroid.reportproblem.repository.LogRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DataModule {

    @Provides
    @Singleton
    fun database(@ApplicationContext context: Context): LogDatabase {
        return LogDatabase.getInstance(context)
    }

    @Provides
    fun logDao(database: LogDatabase): LogDao {
        return database.logDao()
    }

    @Provides
    @Singleton
    fun logRepository(logDao: LogDao): LogRepository {
        return LogRepositoryImpl(logDao)
    }

    @Provides
    @Singleton
    fun reportProblemService(): ReportProblemNotifyService {
        return ReportProblemNotifyService.instance()
    }
}
