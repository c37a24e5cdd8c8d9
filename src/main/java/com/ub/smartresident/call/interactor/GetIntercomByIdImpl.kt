package com.ub.smartresident.call.interactor

import com.ub.smartresident.call.model.Intercom
import com.ub.smartresident.core.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.IntercomRepository

class GetIntercomByIdImpl @Inject constructor(
    private val intercomRepository: IntercomRepository,
    private val logger: Logger,
) : GetIntercomById {

    override fun invoke(id: String): Flow<Intercom?> =
        intercomRepository.intercoms
            .map { intercoms ->
                intercoms.firstOrNull { it.id == id }?.let {
                    Intercom(
                        id = it.id,
                        camera = it.camera?.let { camera ->
                            Intercom.Camera(id = camera.id, rtsp = camera.rtspUrl, server = camera.server?.toString())
                        },
                        phone = it.phone,
                        name = it.name,
                    )
                }
            }
            .catch {
                logger.e("INCOMING_CALL", "Intercom $id not loaded", it)
                emit(null)
            }
}
