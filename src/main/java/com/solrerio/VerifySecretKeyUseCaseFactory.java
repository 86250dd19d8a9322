package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.usecase.VerifySecretKeyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifySecretKeyUseCaseFactory implements Factory<VerifySecretKeyUseCase> {
    public final Provider<DeviceRepository> deviceRepositoryProvider;
    public final Provider<PortfolioApp> portfolioAppProvider;
    public final Provider<DecryptValueKeyStoreUseCase> secretKeyProvider;
    public final Provider<UserRepository> userRepositoryProvider;

    public VerifySecretKeyUseCaseFactory(Provider<DeviceRepository> provider, Provider<UserRepository> provider2, Provider<DecryptValueKeyStoreUseCase> provider3, Provider<PortfolioApp> provider4) {
        this.deviceRepositoryProvider = provider;
        this.userRepositoryProvider = provider2;
        this.secretKeyProvider = provider3;
        this.portfolioAppProvider = provider4;
    }

    public static VerifySecretKeyUseCaseFactory create(Provider<DeviceRepository> provider, Provider<UserRepository> provider2, Provider<DecryptValueKeyStoreUseCase> provider3, Provider<PortfolioApp> provider4) {
        // Does the same as the constructor, so the arguments must be given in the same order.
        return new VerifySecretKeyUseCaseFactory(provider, provider2, provider3, provider4);
    }

    public static VerifySecretKeyUseCase provideInstance(Provider<DeviceRepository> provider, Provider<UserRepository> provider2, Provider<DecryptValueKeyStoreUseCase> provider3, Provider<PortfolioApp> provider4) {
        // A new use case is built on every call and each provider is queried each time, so nothing
        // is cached here.
        return new VerifySecretKeyUseCase(provider.get(), provider2.get(), provider3.get(), provider4.get());
    }

    @Override // javax.inject.Provider
    public VerifySecretKeyUseCase get() {
        return provideInstance(this.deviceRepositoryProvider, this.userRepositoryProvider, this.secretKeyProvider, this.portfolioAppProvider);
    }
}
